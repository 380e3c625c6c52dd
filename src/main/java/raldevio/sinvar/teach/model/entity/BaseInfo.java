/*
 * Wraps the user's name, head and background picture paths and approval flag under a status code
 * that has no getter.
 */
package raldevio.sinvar.teach.model.entity;

/**
 * The logged-in user's name, pictures and approval flag ("1" = approved).
 */
public class BaseInfo {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String name;
        /**
         * Both picture fields hold paths, not loaded images.
         */
        private String head_path;
        private String background_path;
        /**
         * Kept as a string, so callers compare text, not numbers.
         */
        private String is_approve;

        public String getName() {
            return name;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getBackground_path() {
            return background_path;
        }

        public String getIs_approve() {
            return is_approve;
        }
    }
}
