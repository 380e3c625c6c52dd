/*
 * Holds one paged result of tutor records as three nested plain objects. The outer class carries
 * an int status code and a single ResponseEntity, which carries the paging numbers and a list of
 * TutorDataEntity rows. Every type has only the default constructor, and its get/set pairs store
 * or return the field unchanged, with no checks and no derived values. Unset ints read 0 and unset
 * references read null, so a caller must check getResponse() and getTutor_data() before walking
 * into them. Fields and accessors keep snake_case names, so any name-based mapper expects keys
 * spelled exactly this way.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class CramSchool {

    /**
     * Status number stored as given and never interpreted here, so 0 can mean either a value of 0
     * that was set or that setCode was never called.
     */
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

    /**
     * Declared static, so it can be built on its own with new CramSchool.ResponseEntity() without
     * an enclosing CramSchool instance.
     */
    public static class ResponseEntity {

        private int page_size;
        private int show_page;
        private int page_offset;
        private int total_pages;
        /**
         * page is a String while the other paging fields are int, so arithmetic such as page "2"
         * against total_pages 5 needs Integer.parseInt first.
         */
        private String page;
        /**
         * Holds the list reference exactly as set, and getTutor_data returns that same list, so
         * changes a caller makes to it are seen by every other holder.
         */
        private List<TutorDataEntity> tutor_data;

        public void setPage_size(int page_size) {
            this.page_size = page_size;
        }

        public void setShow_page(int show_page) {
            this.show_page = show_page;
        }

        public void setPage_offset(int page_offset) {
            this.page_offset = page_offset;
        }

        public void setTotal_pages(int total_pages) {
            this.total_pages = total_pages;
        }

        public void setPage(String page) {
            this.page = page;
        }

        public void setTutor_data(List<TutorDataEntity> tutor_data) {
            this.tutor_data = tutor_data;
        }

        public int getPage_size() {
            return page_size;
        }

        public int getShow_page() {
            return show_page;
        }

        public int getPage_offset() {
            return page_offset;
        }

        public int getTotal_pages() {
            return total_pages;
        }

        public String getPage() {
            return page;
        }

        public List<TutorDataEntity> getTutor_data() {
            return tutor_data;
        }

        /**
         * One row per tutor; every member is a String except head_path and email.
         */
        public static class TutorDataEntity {

            private String id;
            private String password;
            private String role;
            private String name;
            /**
             * Typed Object, so it keeps whatever was set (a String, null or another type), and a
             * reader must test it with instanceof before casting.
             */
            private Object head_path;
            private Object email;
            private String address;
            private String province_id;
            private String city_id;
            private String region_id;
            private String last_time;
            private String last_ip;

            public void setId(String id) {
                this.id = id;
            }

            public void setPassword(String password) {
                this.password = password;
            }

            public void setRole(String role) {
                this.role = role;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setHead_path(Object head_path) {
                this.head_path = head_path;
            }

            public void setEmail(Object email) {
                this.email = email;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public void setProvince_id(String province_id) {
                this.province_id = province_id;
            }

            public void setCity_id(String city_id) {
                this.city_id = city_id;
            }

            public void setRegion_id(String region_id) {
                this.region_id = region_id;
            }

            public void setLast_time(String last_time) {
                this.last_time = last_time;
            }

            public void setLast_ip(String last_ip) {
                this.last_ip = last_ip;
            }

            public String getId() {
                return id;
            }

            public String getPassword() {
                return password;
            }

            public String getRole() {
                return role;
            }

            public String getName() {
                return name;
            }

            public Object getHead_path() {
                return head_path;
            }

            public Object getEmail() {
                return email;
            }

            public String getAddress() {
                return address;
            }

            public String getProvince_id() {
                return province_id;
            }

            public String getCity_id() {
                return city_id;
            }

            public String getRegion_id() {
                return region_id;
            }

            public String getLast_time() {
                return last_time;
            }

            public String getLast_ip() {
                return last_ip;
            }
        }
    }
}
