/*
 * Holds the parsed reply with a teacher's own profile: a status code and a nested record of
 * fifteen strings read through getters. The fields are private and have no setters, so they are
 * filled reflectively from JSON keys matching the field names. student_card_number and the other
 * underscored names must therefore match the reply exactly, and absent keys leave null.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * A teacher's own profile; area fields are names.
 */
public class UniversityTeacherInfo {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    /**
     * Nested record mirroring the reply's response object; its fields stay null until the reply is
     * parsed.
     */
    public static class ResponseEntity {

        private String phone;
        private String name;
        private String sex;
        private String email;
        private String student_card_number;
        private String id_card_number;
        /**
         * Both ages are kept as text; nothing here checks that they are numeric.
         */
        private String age;
        private String teach_age;
        private String introduce;
        private String major;
        private String school;
        private String province;
        private String city;
        private String region;
        private String address;

        public String getPhone() {
            return phone;
        }

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
        }

        public String getEmail() {
            return email;
        }

        public String getStudent_card_number() {
            return student_card_number;
        }

        public String getId_card_number() {
            return id_card_number;
        }

        public String getAge() {
            return age;
        }

        public String getTeach_age() {
            return teach_age;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getMajor() {
            return major;
        }

        public String getSchool() {
            return school;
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
    }
}
