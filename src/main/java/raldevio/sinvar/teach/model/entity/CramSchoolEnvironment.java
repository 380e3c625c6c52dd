/*
 * Wraps a status code and a ResponseEntity holding paging numbers and a list of TutorAwardsEntity
 * items, each an id, a picture path and a tutor id. Every accessor stores or returns its field
 * unchanged with no checks, so unset ints read 0 and unset lists and strings read null.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class CramSchoolEnvironment {

    private int code;
    private ResponseEntity response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setResponse(ResponseEntity response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public ResponseEntity getResponse() {
        return response;
    }

    public static class ResponseEntity {

        /**
         * Unlike CramSchoolCharacter, total_page is int here while page stays a String, so a 4 and
         * a "1" need different handling before they can be compared.
         */
        private int total_page;
        private String page;
        private int page_show;
        private List<TutorAwardsEntity> tutor_awards;

        public void setTotal_page(int total_page) {
            this.total_page = total_page;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setPage_show(int page_show) {
            this.page_show = page_show;
        }

        public void setTutor_awards(List<TutorAwardsEntity> tutor_awards) {
            this.tutor_awards = tutor_awards;
        }

        public int getTotal_page() {
            return total_page;
        }

        public String getPage() {
            return page;
        }

        public int getPage_show() {
            return page_show;
        }

        public List<TutorAwardsEntity> getTutor_awards() {
            return tutor_awards;
        }

        public static class TutorAwardsEntity {

            private String id;
            private String picture_path;
            /**
             * Plain String; nothing here ties it to a tutor record or checks it against the id of
             * any CramSchool tutor row.
             */
            private String tutor_id;

            public void setId(String id) {
                this.id = id;
            }

            public void setPicture_path(String picture_path) {
                this.picture_path = picture_path;
            }

            public void setTutor_id(String tutor_id) {
                this.tutor_id = tutor_id;
            }

            public String getId() {
                return id;
            }

            public String getPicture_path() {
                return picture_path;
            }

            public String getTutor_id() {
                return tutor_id;
            }
        }
    }
}
