/*
 * Builds the profile screen. On view creation it retries login when needed, adjusts the entries to
 * the stored role, and requests the user's base info to show the name, round avatar, background
 * image and approval badge. Avatar and background changes share one path: the click sets
 * targetView, a dialog starts the camera or gallery, onActivityResult passes the picture to a
 * square crop, and setPicToView shows the crop, saves it to a file and has upLoad post it with the
 * session cookie. isLogin is set once in onCreateView and gates most navigation. OkHttp replies
 * arrive off the main thread and are posted back through a main-looper Handler before they touch
 * views.
 */
package raldevio.sinvar.teach.app.fragments;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.VolleyError;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.NetworkPolicy;
import com.squareup.picasso.Picasso;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import raldevio.sinvar.teach.R;
import raldevio.sinvar.teach.app.activities.AppointListActivity;
import raldevio.sinvar.teach.app.activities.LoginActivity;
import raldevio.sinvar.teach.app.activities.MainActivity;
import raldevio.sinvar.teach.app.activities.UpLaodIdCard;
import raldevio.sinvar.teach.app.activities.info.ShowStudentInfoActivity;
import raldevio.sinvar.teach.app.activities.info.ShowUniversityTeacherInfoActivity;
import raldevio.sinvar.teach.app.activities.info.StudentPubilshListActivity;
import raldevio.sinvar.teach.app.activities.info.TeacherPunishSubjectListActivity;
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.BaseInfo;
import raldevio.sinvar.teach.model.entity.CommonCode;
import raldevio.sinvar.teach.model.entity.Login;
import raldevio.sinvar.teach.utils.ActivitySwitcher;
import raldevio.sinvar.teach.utils.FileUtil;
import raldevio.sinvar.teach.utils.RecycleImageViewBg;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.AvataDialog;
import raldevio.sinvar.teach.widget.AvatarBgDialog;
import raldevio.sinvar.teach.widget.CircleTransform;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * 个人信息
 */

public class MeFragment extends BaseFragment {

    @Bind(R.id.upload)
    TextView upload;
    @Bind(R.id.role_change)
    LinearLayout roleChange;
    @Bind(R.id.avatar_background)
    RelativeLayout avatarBackground;
    @Bind(R.id.avatar)
    ImageView avatar;
    @Bind(R.id.become_teacher)
    TextView becomeTeacher;
    @Bind(R.id.info)
    TextView info;
    @Bind(R.id.my_teacher)
    TextView myAppoint;
    @Bind(R.id.user_name)
    TextView userName;
    @Bind(R.id.my_need)
    TextView myNeed;
    @Bind(R.id.exit_and_login)
    Button exit;
    @Bind(R.id.back)
    ImageView back;
    @Bind(R.id.confirm_teacher)
    ImageView confirmTeacher;
    @Bind(R.id.linearLayout)
    LinearLayout totallinearLayout;
    @Bind(R.id.my_judge)
    TextView myjudge;

    /**
     * Set by avatar() or setAvatarBackground() just before an image is picked. setPicToView reads
     * its id to choose which view to update and which endpoint to upload to.
     */
    private View targetView;
    /**
     * Request codes for startActivityForResult. onActivityResult switches on them to tell apart
     * the camera shot, the gallery pick and the cropped result.
     */
    private static final int CODE_FROM_CAMERA = 0;
    private static final int CODE_FROM_ALBUM = 1;
    private static final int CODE_CUTTING = 2;
    /**
     * True when the stored role is nonzero. It is set once in onCreateView, and the click handlers
     * read it instead of checking the role again.
     */
    private boolean isLogin;
    private Bitmap bg;
    private Bitmap meBG;

    /**
     * The camera writes its shot to this name in the external storage root. The CODE_FROM_CAMERA
     * branch reads the same path back, so the two must agree.
     */
    private static final String IMAGE_FILE_NAME = "avatar.jpg";

    private AvatarBgDialog avatarBgDialog;
    private AvataDialog avataDialog;
    private Button camera;
    private Button album;
    private Button cancel;

    /**
     * Path of the saved crop. setPicToView sets it immediately before upLoad reads it.
     */
    private String photoPath;
    /**
     * Full avatar address built in getInfo. It stays null until that reply arrives and is passed
     * to AvataDialog as it is at click time.
     */
    private String avatarUrl;

    ProgressDialog progressDialog;

    /**
     * One client shared by all instances, used for both the photo upload and the background
     * download. Connect, read and write each give up after three seconds, which is reported
     * through onFailure.
     */
    private static final OkHttpClient client = new OkHttpClient.Builder()
            .connectTimeout(3000, TimeUnit.MILLISECONDS)
            .readTimeout(3000, TimeUnit.MILLISECONDS)
            .writeTimeout(3000, TimeUnit.MILLISECONDS)
            .build();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.about_me_layout, container, false);
        ButterKnife.bind(this, view);

        // loginAgain only queues an asynchronous request and returns at once. getInfo below does
        // not wait for its reply.
        loginAgain();   //重新登录

        // Role 0 counts as not logged in. The button gets the login label but is hidden and made
        // unclickable, so a visitor gets no login button on this screen.
        if (Utils.getRole() == 0) {
            isLogin = false;
            exit.setText("登录");
            exit.setVisibility(View.INVISIBLE);
            exit.setClickable(false);
        } else {
            isLogin = true;
            exit.setText("注销");
        }
        // Students and visitors lose the upload entry. Any other role is treated as a teacher: the
        // appointment entry is relabelled and the become-teacher entry is dropped. Each removal
        // takes the view out of roleChange, but the bound field still refers to it.
        if (Utils.getRole() == Constant.studentRole || Utils.getRole() == 0) {
            roleChange.removeView(upload);
        } else {
            myAppoint.setText("我的学生");
            roleChange.removeView(becomeTeacher);
        }


        getInfo();


        // The bitmap is decoded with a requested size of 300 by 300 rather than at full
        // resolution, and is kept in bg.
        bg = RecycleImageViewBg.decodeSampledBitmapFromResource(getResources(), R.drawable.bg, 300, 300);
        totallinearLayout.setBackground(new BitmapDrawable(bg));


        return view;
    }

    @OnClick(R.id.user_name)
    public void setUserName() {
        // TODO: 修改姓名
    }


    @OnClick(R.id.my_teacher)
    public void appointList() {
        if (isLogin) {
            ActivitySwitcher.pushDefault(attachActivity, AppointListActivity.class);
        } else {
            Utils.shortToast("请先登录");
        }

    }

    @OnClick(R.id.info)
    public void info() {
        // Checks run in the order network, login, role, so an offline user sees the network toast
        // even when not logged in. Any role other than student opens the university teacher
        // screen, not only the teacher constant.
        if (Utils.isNetworkAvailable(attachActivity)) {
            if (isLogin) {
                if (Utils.getRole() != Constant.studentRole) { // 大学老师
                    ActivitySwitcher.pushDefault(attachActivity, ShowUniversityTeacherInfoActivity.class);
                } else {    //学生
                    ActivitySwitcher.pushDefault(attachActivity, ShowStudentInfoActivity.class);
                }
            } else {
                Utils.shortToast("请先登录");
            }
        } else {
            Utils.shortToast("当前网络不可用");
        }


    }

    @OnClick(R.id.avatar_background)
    public void setAvatarBackground() {
        // Unlike avatar(), this has no login check. The background dialog offers only the gallery,
        // so only a CODE_FROM_ALBUM result can follow.
        targetView = avatarBackground;
        avatarBgDialog = new AvatarBgDialog(attachActivity, R.style.avatarBGDialog);
        avatarBgDialog.setOnChangeClickListener(new AvatarBgDialog.onChangeClickListener() {
            @Override
            public void onChangeClick() {
                Intent intent = new Intent(Intent.ACTION_PICK, null);
                intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                startActivityForResult(intent, CODE_FROM_ALBUM);

            }
        });


        avatarBgDialog.show();


    }

    @OnClick(R.id.avatar)
    public void avatar() {
        targetView = avatar;
        if (isLogin) {
            // A new dialog is made on each click and kept in the field, because setPicToView
            // dismisses it after the crop comes back.
            avataDialog = new AvataDialog(attachActivity);
            avataDialog.setAvatarUrl(avatarUrl);
            avataDialog.setTitle("选择来源");
            avataDialog.setOnCameraClickLister(new AvataDialog.onCameraClickLister() {
                @Override
                public void onCameraClick() {
                    // Because EXTRA_OUTPUT points to a file, the camera writes the photo there and
                    // the result intent need not carry it. onActivityResult reopens the same file
                    // by path.
                    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                    intent.putExtra(MediaStore.EXTRA_OUTPUT,
                            Uri.fromFile(new File(Environment
                                    .getExternalStorageDirectory(), IMAGE_FILE_NAME)));
                    startActivityForResult(intent, CODE_FROM_CAMERA);

                }
            });
            avataDialog.setOnAlbumClickListern(new AvataDialog.onAlbumClickListern() {
                @Override
                public void onAlbumClick() {

                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, CODE_FROM_ALBUM);

                }
            });
            avataDialog.setOnCanclelickListern(new AvataDialog.onCanclelickListern() {
                @Override
                public void onCancleClick() {
                    avataDialog.dismiss();
                }
            });
            avataDialog.show();
        } else {
            Utils.shortToast("请先登录");
        }


    }

    /**
     * Asks the system crop activity for a square crop: aspect ratio 1:1 and output 300 by 300.
     * return-data makes the bitmap come back in the result extras under "data" instead of as a
     * file. The result arrives as CODE_CUTTING.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        intent.putExtra("return-data", true);
        startActivityForResult(intent, CODE_CUTTING);
    }

    /**
     * 处理返回的图片
     *
     * @param requestCode
     * @param resultCode
     * @param data
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case CODE_FROM_CAMERA: // 当取值为0时为拍照
                // A cancelled camera leaves no new photo to crop.
                if (resultCode != Activity.RESULT_OK) {
                    break;
                }
                File temp = new File(Environment.getExternalStorageDirectory()
                        + "/" + IMAGE_FILE_NAME);
                startPhotoZoom(Uri.fromFile(temp));
                break;
            case CODE_FROM_ALBUM: // 取值为1时为选择图片
                // A cancelled gallery pick gives null data. The NullPointerException that follows
                // is caught and logged, so nothing is cropped.
                try {
                    startPhotoZoom(data.getData());
                } catch (NullPointerException e) {
                    e.printStackTrace();
                }

                break;
            case CODE_CUTTING:// 取得裁剪后的图片
                // A cancelled crop returns null data and is ignored. This case then falls into
                // default, which only breaks.
                if (data != null) {
                    setPicToView(data);
                }
            default:
                break;
        }
    }

    /**
     * 处理剪切过的图片，并上传图片
     * @param picdata
     */
    private void setPicToView(Intent picdata) {
        // Works only when the crop returned its bitmap in the extras. With no extras, nothing is
        // shown, saved or uploaded.
        Bundle bundle = picdata.getExtras();
        if (bundle != null) {
            Bitmap photo = bundle.getParcelable("data");
            Drawable drawable = new BitmapDrawable(photo);

            // 本地临时保存图片，用于上传
            photoPath = FileUtil.saveFile(attachActivity, "temphead.jpg", photo);

            // The id picks both the view and the endpoint. The background gets the square bitmap
            // as it is; the avatar gets a round version. Any other id matches neither case, so
            // nothing happens after the file is saved.
            switch (targetView.getId()) {
                case R.id.avatar_background:

                    // 上传到服务器
                    avatarBackground.setBackground(drawable);
                    upLoad("http://teach-api.example/TDetc//Home/User/uploadBackground");
                    avatarBgDialog.dismiss();
                    break;

                case R.id.avatar:
                    avatar.setImageDrawable(Utils.changToRoundDrawable(photo));
                    upLoad("http://teach-api.example/TDetc/Home/User/uploadAvatar");
                    avataDialog.dismiss();
                    break;
            }

        }
    }

    /**
     * 上传图片到服务器
     *
     * @param url 上传地址
     */
    public void upLoad(String url) {


        // The same file goes into one multipart form twice: once as part photo under its own name
        // with no media type, and once as part another with a fixed filename and
        // application/octet-stream.
        File file = new File(photoPath);

        RequestBody requestBody = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("photo", file.getName(), RequestBody.create(null, file))
                .addPart(
                        Headers.of("Content-Disposition", "form-data; name=\"another\";filename=\"another.dex\"")//参数二:后缀名
                        , RequestBody.create(MediaType.parse("application/octet-stream"), file))//参数二包含文件类型
                .build();

        // This client is built without a cookie jar, so the session cookie from Constant.cookieMeg
        // is added as a header by hand.
        Request request = new Request.Builder()
                .url(url)
                .header("User-Agent", "OkHttp Headers.java")
                .addHeader("Cookie", Constant.cookieMeg)
                .post(requestBody)
                .build();

        // The dialog is shown before the call is queued and kept in a field. Both callbacks
        // dismiss it on the main thread.
        progressDialog = new ProgressDialog(attachActivity);
        progressDialog.setTitle("请稍等");
        progressDialog.setMessage("正在上传");
        progressDialog.show();

        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // OkHttp calls back on its own thread, so the toast and the dismissal are posted
                // to the attached activity's main looper.
                new Handler(attachActivity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        Utils.shortToast("上传失败,请检查网络");
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String imageUrl = response.body().string();
                // A non-2xx reply goes through onFailure with a null exception. It gets the same
                // dismissal and toast as a network error.
                if (!response.isSuccessful()) {
                    onFailure(call, null);
                    return;
                }
                // Keeps the text that starts two characters after the last colon and drops the
                // final two characters. For the body {"code":1,"path":"a/b.jpg"}, skipping the
                // colon and the opening quote and dropping the closing quote and brace leaves
                // a/b.jpg. That value is stored in shared preferences under Constant.userName.
                imageUrl = imageUrl.substring(imageUrl.lastIndexOf(":") + 2, imageUrl.length() - 2);
                Utils.saveDataInSP(Constant.userName, imageUrl);
                new Handler(attachActivity.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        Utils.shortToast("上传成功");
                        progressDialog.dismiss();
                    }
                });
            }
        });

    }


    @OnClick(R.id.my_need)
    public void setMyNeed() {
        if (isLogin) {
            // Students go to their published list. Every other logged-in role goes to the teacher
            // subject list.
            if (Utils.getRole() == Constant.studentRole) {
                ActivitySwitcher.pushDefault(attachActivity, StudentPubilshListActivity.class);

            } else {
                ActivitySwitcher.pushDefault(attachActivity, TeacherPunishSubjectListActivity.class);

            }
        } else {
            Utils.shortToast("请先登录");
        }
    }

    @OnClick(R.id.exit_and_login)
    public void setExit() {
        // Not logged in: opens login, then finishes the static MainActivity instance and the host
        // activity.
        if (!isLogin) {  //登录
            ActivitySwitcher.pushDefault(attachActivity, LoginActivity.class);
            MainActivity.mainActivity.finish();
            getActivity().finish();
        } else {    //注销
            // The stored "un", "pw" and "role" are cleared before the logout request is sent. They
            // are gone even if the server rejects the logout or the request fails.
            Utils.saveDataInSP("un", "");
            Utils.saveDataInSP("pw", "");
            Utils.saveDataInSP("role", "");
            GsonRequest.get("/Home/User/logout", CommonCode.class, new HashMap<String, String>(), new com.android.volley.Response.Listener<CommonCode>() {
                @Override
                public void onResponse(CommonCode response) {
                    // Only code 20000 also clears SESSION_COOKIE and moves to the login screen.
                    // Any other code just shows the server's message.
                    if (response.getCode() == 20000) {
                        Utils.shortToast("退出成功");
                        Utils.saveDataInSP("SESSION_COOKIE", "");
                        MainActivity.mainActivity.finish();
                        ActivitySwitcher.pushDefault(attachActivity, LoginActivity.class);
                        getActivity().finish();
                    } else {
                        Utils.shortToast(response.getResponse());
                    }
                }
            }, new com.android.volley.Response.ErrorListener() {
                // Network errors on logout are ignored. No toast is shown, and the user stays here
                // with the stored credentials already cleared.
                @Override
                public void onErrorResponse(VolleyError error) {

                }
            });

        }
    }

    @OnClick(R.id.back)
    public void setBack() {
        getActivity().finish();
    }

    @OnClick(R.id.my_judge)
    public void setMyjudge(){
        Utils.shortToast("该功能暂未推出,敬请期待!");
    }

    @OnClick(R.id.upload)
    public void setUpload() {
        ActivitySwitcher.pushDefault(getActivity(), UpLaodIdCard.class);
    }

    @OnClick(R.id.become_teacher)
    public void setBecomeTeacher() {
        Utils.shortToast("注册时可选择角色哦!");
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets every bound view field to null. Replies that arrive after this find null views,
        // which getInfo's listeners check for.
        ButterKnife.unbind(this);
    }

    public void getInfo() {
        Map<String, String> singleParam = new HashMap<>();
        singleParam.put("", "");

        // Fetches the name, avatar path, background path and approval flag. Picasso loads the
        // avatar into the round view. The background is downloaded with the shared OkHttp client
        // and decoded into a drawable, because it is set as a layout background.
        GsonRequest.get("/Home/User/getBaseInfo", BaseInfo.class, singleParam
                , new com.android.volley.Response.Listener<BaseInfo>() {
                    @Override
                    public void onResponse(BaseInfo response) {
                        // The views are unbound once the screen is left before the reply.
                        if (avatar == null) {
                            return;
                        }
                        // Both paths from the server are appended to the same base. avatarUrl is
                        // kept in a field for AvataDialog.
                        avatarUrl = "http://teach-api.example/TDetc/" + response.getResponse().getHead_path();
                        final String avatarBgUrl = "http://teach-api.example/TDetc/" + response.getResponse().getBackground_path();
                        // Memory and network policies are set to skip reading and writing the
                        // caches, so each view creation fetches the avatar from the network.
                        // CircleTransform rounds it, and the placeholder shows until it arrives.
                        Picasso.with(attachActivity)
                                .load(avatarUrl)
                                .transform(new CircleTransform())
                                .placeholder(R.drawable.me_placeholder)
                                .memoryPolicy(MemoryPolicy.NO_CACHE)
                                .memoryPolicy(MemoryPolicy.NO_STORE)
                                .networkPolicy(NetworkPolicy.NO_CACHE)
                                .networkPolicy(NetworkPolicy.NO_STORE)
                                .fit()
                                .into(avatar);

                        Request request = new Request.Builder()
                                .url(avatarBgUrl)
                                .build();
                        client.newCall(request).enqueue(new Callback() {
                            @Override
                            public void onFailure(Call call, IOException e) {
                                new Handler(attachActivity.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        Utils.shortToast("图片加载失败");
                                    }
                                });
                            }

                            @Override
                            public void onResponse(Call call, Response response) throws IOException {
                                // The bytes are decoded on the OkHttp thread. Only setting the
                                // background is posted to the main thread.
                                byte[] bytes = response.body().bytes();
                                final int status = response.code();
                                final Drawable drawable = new BitmapDrawable(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
                                new Handler(attachActivity.getMainLooper()).post(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The background is applied only if the view is still
                                        // bound, the server added a non-empty path (so the URL is
                                        // longer than the base), and the status was not 404.
                                        if (avatarBackground != null && !avatarBgUrl.equals("http://teach-api.example/TDetc/") && status != 404) {
                                            avatarBackground.setBackground(drawable);
                                        }
                                    }
                                });
                            }
                        });

                        userName.setText(response.getResponse().getName());
                        // The badge switches to the approved image only when is_approve is exactly
                        // "1". Otherwise the layout's own image stays.
                        if (response.getResponse().getIs_approve().equals("1")) {
                            confirmTeacher.setImageDrawable(Utils.getDrawable(R.drawable.t));
                        }


                    }
                }
                , new com.android.volley.Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Shows the server message held in Constant.errorMessage. If reading it
                        // throws, for example because it is null, a fixed network message is shown
                        // instead.
                        try {
                            Utils.shortToast(Constant.errorMessage.getResponse());
                        } catch (Exception e) {
                            Utils.shortToast("网络不给力");
                        }
                    }
                });
    }

    private void loginAgain() {
        // Sends the phone and password stored under "un" and "pw" only when Constant.loginSuccess
        // is false. Both listeners are empty, so the reply is not used here.
        if (!Constant.loginSuccess) {
            Map<String, String> params = new HashMap<>();
            params.put("phone", Utils.getDataFromSp("un"));
            params.put("password", Utils.getDataFromSp("pw"));
            GsonRequest.post("/Home/User/login", Login.class, params,
                    new com.android.volley.Response.Listener<Login>() {
                        @Override
                        public void onResponse(Login response) {
                        }
                    }, new com.android.volley.Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    });
        }
    }

}
