/*
 * Holds a response with an int code and a list of cities, each with its own id, the id of its
 * province, a name and a creation time, all as Strings that are set and returned unchanged.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class City {

    private int code;
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String id;
        /**
         * province_id links a city to a province only by matching text, so filtering cities by
         * province means comparing this field with equals, since == on Strings compares
         * references.
         */
        private String province_id;
        private String name;
        private String create_time;

        public void setId(String id) {
            this.id = id;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getId() {
            return id;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getName() {
            return name;
        }

        public String getCreate_time() {
            return create_time;
        }
    }
}
