package raldevio.sinvar.teach.model.entity;

/**
 * Uploaded ID card: front and back paths joined by "+".
 */
public class IdCardMessage {

    private int code;
    private ResponseEntity response;

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * Split on "+" to get the front path, then the back path.
         */
        private String id_card_copy_path;

        public String getId_card_copy_path() {
            return id_card_copy_path;
        }
    }
}
