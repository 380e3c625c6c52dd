/*
 * Wraps one school teacher's profile as parsed from JSON, every field a string, with a status code
 * that has no getter.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * One teacher of a school.
 */
public class CramSchoolTeacherDetail {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String name;
        private String sex;
        /**
         * subjects is one string, not a list, unlike the subject lists in PersonalInfo.
         */
        private String subjects;
        private String address;
        private String introduce;
        /**
         * Only a path; loading it needs a base URL.
         */
        private String head_path;
        /**
         * teach_age is text too, so any arithmetic needs parsing first.
         */
        private String teach_age;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getSubjects() {
            return subjects;
        }

        public String getAddress() {
            return address;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getTeach_age() {
            return teach_age;
        }
    }
}
