/*
 * Carries one art teacher's profile as parsed from a JSON answer. The outer object wraps a status
 * code and the profile, and every field is kept as text, including sex and art type.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * One art teacher; head_url and introduce_url are relative image paths.
 */
public class ArtTeacherDetailAT {

    /**
     * Status code; no getter reads it.
     */
    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String name;
        private String sex;
        /**
         * Province, city, region and address are separate strings, left for callers to join.
         */
        private String province;
        private String city;
        private String region;
        private String address;
        private String art_type;
        private String head_url;
        private String introduce_url;
        /**
         * Contact fields are plain strings with no format check here.
         */
        private String phone;
        private String email;

        public String getName() {
            return name;
        }

        public String getSex() {
            return sex;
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

        public String getArt_type() {
            return art_type;
        }

        public String getHead_url() {
            return head_url;
        }

        public String getIntroduce_url() {
            return introduce_url;
        }

        public String getPhone() {
            return phone;
        }

        public String getEmail() {
            return email;
        }
    }
}
