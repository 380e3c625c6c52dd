/*
 * Holds a city's regions as id and name pairs read from a JSON answer; the status code has no
 * getter.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

/**
 * Regions of one city.
 */
public class Area {

    private int code;
    private List<ResponseEntity> response;

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
