/*
 * Holds the parsed reply describing one subject a teacher offers: a status code and a nested
 * record of ten strings exposed through getters. The private fields have no setters, so they are
 * filled reflectively from JSON keys with the same names, such as subject_level. Missing keys
 * leave nulls.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * One subject a teacher offers; way and subject_level are display text.
 */
public class TeacherPunishSubjectDetail {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        private String subject;
        private String province;
        private String city;
        private String region;
        private String address;
        private String subject_level;
        private String way;
        /**
         * The cost stays as text as sent; nothing here converts it to a number.
         */
        private String cost;
        private String detail;

        public String getId() {
            return id;
        }

        public String getSubject() {
            return subject;
        }

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getSubject_level() {
            return subject_level;
        }

        public String getWay() {
            return way;
        }

        public String getCost() {
            return cost;
        }

        public String getDetail() {
            return detail;
        }
    }
}
