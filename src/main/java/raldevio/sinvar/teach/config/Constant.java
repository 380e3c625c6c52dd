/*
 * Holds process-wide mutable state in public static fields that any class can read and overwrite,
 * with no synchronization or checks. Login details, selected ids, a base URL, role codes, a list
 * of activities, two URL lists and screen size all live here. The values last only as long as the
 * process does.
 */
package raldevio.sinvar.teach.config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import raldevio.sinvar.teach.app.activities.BaseActivity;
import raldevio.sinvar.teach.model.entity.CommonCode;

public class Constant {
    public static CommonCode errorMessage;
    public static String cookieMeg;
    public static final String baseUrl = "http://tutor.example/TDetc/";

    /**
     * The four role codes run from 1 to 4, while role defaults to 0 and so matches none of them
     * until it is assigned.
     */
    public static int studentRole = 1;
    public static int fullTimeRole = 2;
    public static int partTimeRole = 3;
    public static int universityRole = 4;

    public static int role; //用户身份
    public static String userName = "";
    public static String subjectID;
    public static HashMap<String,String> subjectIDMap = new HashMap<>();
    public static String regionID;
    public static String cityID;
    public static String provenceID = "1";
    public static String teacherID;
    public static String tutorID;
    public static String teacherRole;
    public static String introduce;
    public static String typeId;
    public static String address;
    public static String way;
    public static String cost;
    public static String position;
    public static String phone;
    public static boolean loginSuccess =true;

    public static int layoutFrom = 0;

    public static ArrayList<BaseActivity> manageActivity = new ArrayList<BaseActivity>();

    public static List<String> EvnUrls = new ArrayList<>();
    public static List<String> ChrUrls = new ArrayList<>();

    public static int heightpx;
    public static int widthpx;
}
