package raldevio.sinvar.teach.model.entity;

import java.util.List;

/**
 * Province list; its only caller ignores the answer.
 */
public class AreaSupport {

    /**
     * No getters: these fields exist only so the answer parses.
     */
    private int code;
    private List<ResponseEntity> response;

    public static class ResponseEntity {

        private String id;
        private String name;
    }
}
