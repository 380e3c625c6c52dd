/*
 * Holds one page of listing results: an int code, paging counters, an is_login flag and a list of
 * ResponseEntity profiles. Each profile carries ids, an introduction and its URL, contact details,
 * the province, city and region as both id and name, an address, name, head path, role, login
 * traces, flags, a weight and a nested list of TeachTypeEntity pairs. Every field is set and read
 * unchanged, with no checks.
 */
package raldevio.sinvar.teach.model.entity;

import java.util.List;

public class ArtList {

    private int code;
    /**
     * page, total_page and page_show default to 0 and use the same paging counters as AppointList.
     */
    private int page;
    private int total_page;
    private int page_show;
    /**
     * Defaults to false until setIs_login runs; its getter is named isIs_login, with the is prefix
     * added to a field that already starts with is_.
     */
    private boolean is_login;
    /**
     * Null until set, and the getter returns this same list rather than a copy.
     */
    private List<ResponseEntity> response;

    public void setCode(int code) {
        this.code = code;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotal_page(int total_page) {
        this.total_page = total_page;
    }

    public void setPage_show(int page_show) {
        this.page_show = page_show;
    }

    public void setIs_login(boolean is_login) {
        this.is_login = is_login;
    }

    public void setResponse(List<ResponseEntity> response) {
        this.response = response;
    }

    public int getCode() {
        return code;
    }

    public int getPage() {
        return page;
    }

    public int getTotal_page() {
        return total_page;
    }

    public int getPage_show() {
        return page_show;
    }

    public boolean isIs_login() {
        return is_login;
    }

    public List<ResponseEntity> getResponse() {
        return response;
    }

    public static class ResponseEntity {

        private String user_id;
        private String tutor_id;
        private String introduce;
        private String intro_url;
        private String contacts;
        private String contacts_phone;
        /**
         * Each location level is stored twice, as an id and as a display name, such as province_id
         * with province. The two are set independently, so nothing keeps them consistent.
         */
        private String province_id;
        private String province;
        private String city_id;
        private String city;
        private String region_id;
        private String region;
        private String address;
        private String name;
        private String head_path;
        /**
         * role is a String here, while Constant holds role codes as ints, so comparing them needs
         * a parse such as Integer.parseInt, which throws on null or non-numeric text.
         */
        private String role;
        private String last_ip;
        private String last_time;
        /**
         * is_perfect and is_deleted are text flags, not booleans, so any test on them is a string
         * comparison.
         */
        private String is_perfect;
        private String is_deleted;
        private String create_time;
        /**
         * weight is also a String, so sorting profiles by it as text would put "10" before "9";
         * numeric order needs parsing first.
         */
        private String weight;
        /**
         * Null until setTeach_type runs; after that a profile may list any number of teach types,
         * including none.
         */
        private List<TeachTypeEntity> teach_type;

        public void setUser_id(String user_id) {
            this.user_id = user_id;
        }

        public void setTutor_id(String tutor_id) {
            this.tutor_id = tutor_id;
        }

        public void setIntroduce(String introduce) {
            this.introduce = introduce;
        }

        public void setIntro_url(String intro_url) {
            this.intro_url = intro_url;
        }

        public void setContacts(String contacts) {
            this.contacts = contacts;
        }

        public void setContacts_phone(String contacts_phone) {
            this.contacts_phone = contacts_phone;
        }

        public void setProvince_id(String province_id) {
            this.province_id = province_id;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setCity_id(String city_id) {
            this.city_id = city_id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setRegion_id(String region_id) {
            this.region_id = region_id;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setHead_path(String head_path) {
            this.head_path = head_path;
        }

        public void setRole(String role) {
            this.role = role;
        }

        public void setLast_ip(String last_ip) {
            this.last_ip = last_ip;
        }

        public void setLast_time(String last_time) {
            this.last_time = last_time;
        }

        public void setIs_perfect(String is_perfect) {
            this.is_perfect = is_perfect;
        }

        public void setIs_deleted(String is_deleted) {
            this.is_deleted = is_deleted;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public void setWeight(String weight) {
            this.weight = weight;
        }

        public void setTeach_type(List<TeachTypeEntity> teach_type) {
            this.teach_type = teach_type;
        }

        public String getUser_id() {
            return user_id;
        }

        public String getTutor_id() {
            return tutor_id;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getIntro_url() {
            return intro_url;
        }

        public String getContacts() {
            return contacts;
        }

        public String getContacts_phone() {
            return contacts_phone;
        }

        public String getProvince_id() {
            return province_id;
        }

        public String getProvince() {
            return province;
        }

        public String getCity_id() {
            return city_id;
        }

        public String getCity() {
            return city;
        }

        public String getRegion_id() {
            return region_id;
        }

        public String getRegion() {
            return region;
        }

        public String getAddress() {
            return address;
        }

        public String getName() {
            return name;
        }

        public String getHead_path() {
            return head_path;
        }

        public String getRole() {
            return role;
        }

        public String getLast_ip() {
            return last_ip;
        }

        public String getLast_time() {
            return last_time;
        }

        public String getIs_perfect() {
            return is_perfect;
        }

        public String getIs_deleted() {
            return is_deleted;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getWeight() {
            return weight;
        }

        public List<TeachTypeEntity> getTeach_type() {
            return teach_type;
        }

        /**
         * Each teach type is a pair of id and name Strings, and nothing here checks for duplicate
         * ids within one list.
         */
        public static class TeachTypeEntity {

            private String id;
            private String name;

            public void setId(String id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
