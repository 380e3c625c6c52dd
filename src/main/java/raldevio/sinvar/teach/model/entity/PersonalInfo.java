/*
 * Models a student's profile from JSON with plain string fields, a position object and two subject
 * lists. Reading a place name takes three steps, for example getPosition().getCity().getName().
 * Any step is null if that part is absent from the answer.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

/**
 * A student's own profile. The area comes as nested name objects; the subjects as lists of names.
 */
public class PersonalInfo {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String name;
        /**
         * Age is text, not a number.
         */
        private String age;
        private String sex;
        private String email;
        private String school;
        private String address;
        private String grade;
        private PositionEntity position;
        /**
         * Both subject lists hold strings.
         */
        private List<String> short_subject;
        private List<String> strong_subject;

        public String getName() {
            return name;
        }

        public String getAge() {
            return age;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getSchool() {
            return school;
        }

        public String getAddress() {
            return address;
        }

        public String getGrade() {
            return grade;
        }

        public PositionEntity getPosition() {
            return position;
        }

        public List<String> getShort_subject() {
            return short_subject;
        }

        public List<String> getStrong_subject() {
            return strong_subject;
        }

        /**
         * Each level is a NameEntity, so only names, with no ids, come back for the area.
         */
        public static class PositionEntity {

            private NameEntity province;
            private NameEntity city;
            private NameEntity region;

            public NameEntity getProvince() {
                return province;
            }

            public NameEntity getCity() {
                return city;
            }

            public NameEntity getRegion() {
                return region;
            }
        }

        /**
         * Shared wrapper for the three area levels; only name is read.
         */
        public static class NameEntity {

            private String name;

            public String getName() {
                return name;
            }
        }
    }
}
