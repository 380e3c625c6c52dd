/*
 * Wraps one school's contact and introduction data as parsed from JSON. The status code is stored
 * but has no getter.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * A school's introduction, shown by CramSchoolInfoFragment.
 */
public class CramSchoolInfo {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * The school's id comes back as text.
         */
        private String tutor_id;
        /**
         * Contact person's name and phone are separate strings.
         */
        private String contacts;
        private String contacts_phone;
        private String email;
        /**
         * introduce and intro_url are separate fields, both kept as raw strings.
         */
        private String introduce;
        private String intro_url;

        public String getTutor_id() {
            return tutor_id;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public String getEmail() {
            return email;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntro_url() {
            return intro_url;
        }
    }
}
