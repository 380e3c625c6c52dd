package raldevio.sinvar.teach.app.activities;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import raldevio.sinvar.teach.config.Constant;
import raldevio.sinvar.teach.model.entity.IdCardMessage;
import raldevio.sinvar.teach.model.entity.StudentCardMessage;
import raldevio.sinvar.teach.utils.FileUtil;
import raldevio.sinvar.teach.utils.Utils;
import raldevio.sinvar.teach.utils.gsonvolleyandokhttp.GsonRequest;
import raldevio.sinvar.teach.widget.AvataDialog;

import okhttp3.Call;
import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class UpLaodIdCard extends BaseActivity
{
	private String urlpath1, urlpath2;
	private static final String IMAGE_FILE_NAME = "idcard.jpg";
	private static final int CODE_FROM_CAMERA = 0;
	private static final int CODE_FROM_ALBUM = 1;
	private static final int CODE_CUTTING = 2;
	@Bind(R.id.back)ImageView back;
	@Bind(R.id.bar)LinearLayout bar;
	@Bind(R.id.id_card1)ImageView idCard1;
	@Bind(R.id.id_card2)ImageView idCard2;
	@Bind(R.id.upload)Button upload;
	@Bind(R.id.tips)TextView tips;
	/**
	 * Chooses which slot the next crop fills: 0 for idCard1, anything else for idCard2. It is set
	 * on each tap and read only in setPicToView.
	 */
	int idCard;
	private String phone = Utils.getDataFromSp("un");
	private ProgressDialog progressDialog;
	private String firstPath;
	private String secondPath;
	private AvataDialog avataDialog;
	
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_upload_idcard);
		ButterKnife.bind(this);
		if(Utils.getRole() == Constant.universityRole){
			tips.setText("请上传学生证正反面");
		}
		getCard();
	}
	@OnClick(R.id.id_card1)
	public void setIdCard1(){
		idCard = 0;
		avataDialog = new AvataDialog(UpLaodIdCard.this);
		// The existing server image, if one was loaded, is offered as the preview for this slot.
		avataDialog.setAvatarUrl(firstPath);
		avataDialog.setTitle("选择来源");
		avataDialog.setOnCameraClickLister(new AvataDialog.onCameraClickLister() {
			@Override
			public void onCameraClick() {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 根据文件地址创建文件
				File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
				// 把文件地址转换成Uri格式
				Uri uri = Uri.fromFile(file);
				// 设置系统相机拍摄照片完成后图片文件的存放地址
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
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
	}
	@OnClick(R.id.id_card2)
	public void setIdCard2(){
		idCard = 1;
		avataDialog = new AvataDialog(UpLaodIdCard.this);
		avataDialog.setTitle("选择来源");
		avataDialog.setAvatarUrl(secondPath);
		avataDialog.setOnCameraClickLister(new AvataDialog.onCameraClickLister() {
			@Override
			public void onCameraClick() {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				// 根据文件地址创建文件
				File file = new File(Environment.getExternalStorageDirectory(), IMAGE_FILE_NAME);
				// 把文件地址转换成Uri格式
				Uri uri = Uri.fromFile(file);
				// 设置系统相机拍摄照片完成后图片文件的存放地址
				intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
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
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode)
		{
			// 如果是直接从相机获取
			case CODE_FROM_CAMERA:
				// The camera result does not carry the image. The picture is read from the same
				// file that was passed as EXTRA_OUTPUT, so both paths must stay equal. resultCode
				// is not checked here.
				File tempFile = new File(Environment.getExternalStorageDirectory()+ "/" + IMAGE_FILE_NAME);
				startPhotoZoom(Uri.fromFile(tempFile));
				break;
			// 如果是调用相册
			case CODE_FROM_ALBUM:
				try
				{
					// data is null when the picker is cancelled, and the resulting exception is
					// swallowed here.
					startPhotoZoom(data.getData());
				}
				catch (NullPointerException e)
				{
					e.printStackTrace();
				}
				break;
			case CODE_CUTTING:
				// A cancelled crop returns no data, so the slot keeps its current image.
				if (data != null)
				{
					setPicToView(data);
				}
				break;
			default:
				break;
		}
	}
	
	public void startPhotoZoom(Uri uri)
	{
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", "true");
		// 2 : 1.5 is a 4:3 frame, which matches the 400 x 300 output.
		intent.putExtra("aspectX", 2);
		intent.putExtra("aspectY", 1.5);
		intent.putExtra("outputX", 400);
		intent.putExtra("outputY", 300);
		// The cropper returns the bitmap in the "data" extra, which is what setPicToView reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, CODE_CUTTING);
	}
	
	private void setPicToView(Intent picdata)
	{
		Bundle extras = picdata.getExtras();
		if (extras != null)
		{
			Bitmap photo = extras.getParcelable("data");
			if(idCard == 0){
				// The files use different names, so the second picture never overwrites the first.
				// The phone prefix separates files per account.
				urlpath1 = FileUtil.saveFile(UpLaodIdCard.this, phone + "temphead.jpg", photo);
			}else{
				urlpath2 = FileUtil.saveFile(UpLaodIdCard.this, phone + "temohead2.jpg", photo);
			}
			if(idCard == 0){
				idCard1.setImageBitmap(photo);
			}else{
				idCard2.setImageBitmap(photo);
			}
			// The source dialog stays open through camera, album and crop, and it closes only once
			// a picture is set.
			avataDialog.dismiss();
		}
	}
	public void upLoad(){
		File file = new File(urlpath1);
		File file2 = new File(urlpath2);
		RequestBody requestBody = new MultipartBody.Builder()
				.setType(MultipartBody.FORM)
				.addFormDataPart("0", file.getName(), RequestBody.create(null, file))
				.addFormDataPart("1", file2.getName(), RequestBody.create(null, file2))
				.addPart(
						Headers.of("Content-Disposition", "form-data; name=\"another\";filename=\"another.dex\""),
						RequestBody.create(MediaType.parse("application/octet-stream"), file))
				.build();
		Request request = new Request.Builder()
				.url("http://upload-host.example/TDetc/Home/CommonTeacher/uploadIdCard")
				.header("User-Agent", "OkHttp Headers.java")
				.addHeader("Cookie", Constant.cookieMeg)
				.post(requestBody)
				.build();
		client.newCall(request).enqueue(new okhttp3.Callback(){
			@Override
			public void onFailure(Call call, IOException e) {
				UpLaodIdCard.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
							progressDialog.dismiss();
							Utils.shortToast("上传失败");
						}
				});
			}
			@Override
			public void onResponse(Call call, Response response) throws IOException {
				// The body can be read only once, so the whole text is kept in url and then cut
				// down in place.
				String url = response.body().string();
				// 从返回文本中截取状态码和地址（截不出状态码按失败处理，只在成功时保存地址）
				final String code = url.indexOf(",") > url.indexOf(":") ? url.substring(url.indexOf(":") + 1, url.indexOf(",")) : "";
				if (code.equals("20000")) {
					// Skips the last colon and its opening quote, then drops the closing quote and
					// brace, so the example above leaves a.jpg. The result is stored under
					// Constant.userName only on success.
					url = url.substring(url.lastIndexOf(":") + 2, url.length() - 2);
					Utils.saveDataInSP(Constant.userName, url);
				}
				// OkHttp calls back on a background thread, and the dialog and toasts must be
				// touched on the UI thread.
				UpLaodIdCard.this.runOnUiThread(new Runnable() {
					@Override
					public void run() {
						if(code.equals("20000")){
							progressDialog.dismiss();
							Utils.shortToast("上传成功");
						}else{
							progressDialog.dismiss();
							Utils.shortToast("上传失败");
						}
					}
				});
			}
		});
	}
	
	@OnClick(R.id.upload)
	public void setUpload(){
		// Both slots must have a cropped file saved before anything is sent.
		if(urlpath2!=null && urlpath1!=null){
			// The request starts before the dialog exists. That works because both callbacks post
			// to the UI thread, so they run only after this method has created the dialog.
			upLoad();
			progressDialog = new ProgressDialog(this);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage("正在上传");
			progressDialog.setIndeterminate(false);
			progressDialog.setCancelable(true);
			progressDialog.show();
		}else{
			Utils.shortToast("请先选择两张照片!");
		}
	}

	/**
	 * One shared client serves every upload: 2 s to connect and 8 s each for read and write.
	 */
	private static final OkHttpClient client = new OkHttpClient.Builder()
			.connectTimeout(2000L, TimeUnit.MILLISECONDS)
			.readTimeout(8000L, TimeUnit.MILLISECONDS)
			.writeTimeout(8000L, TimeUnit.MILLISECONDS)
			.build();
	
	@OnClick(R.id.back)
	public void setBack(){
		finish();
	}
	/**
	 * The role chooses the response type. The stored path holds both images joined by '+', so
	 * "a.jpg+b.jpg" yields one URL ending in a.jpg and one ending in b.jpg. A path without '+'
	 * leaves both slots unchanged.
	 */
	public void getCard(){
		Map<String, String> params = new HashMap<String, String>();
		params.put("", "");
		if(Utils.getRole() != Constant.universityRole){
			GsonRequest.get("/Home/CommonTeacher/checkIdCard", IdCardMessage.class,params,new com.android.volley.Response.Listener<IdCardMessage>() {
				@Override
				public void onResponse(IdCardMessage response) {
					String path = response.getResponse().getId_card_copy_path();
					if (path == null || !path.contains("+")) {
						return;
					}
					firstPath = "http://upload-host.example/TDetc/" + path.substring(0,path.indexOf("+"));
					secondPath = "http://upload-host.example/TDetc/" + path.substring(path.indexOf("+")+1,path.length());
					// Memory and network caching are turned off so that a freshly uploaded image
					// replaces the old one at the same URL.
					Picasso.with(UpLaodIdCard.this).load(firstPath).memoryPolicy(MemoryPolicy.NO_CACHE)
							.memoryPolicy(MemoryPolicy.NO_STORE)
							.networkPolicy(NetworkPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_STORE).fit().into(idCard1);
					Picasso.with(UpLaodIdCard.this).load(secondPath).memoryPolicy(MemoryPolicy.NO_CACHE)
							.memoryPolicy(MemoryPolicy.NO_STORE)
							.networkPolicy(NetworkPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_STORE).fit().into(idCard2);
				}
			}, new com.android.volley.Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
		}else{
			GsonRequest.get("/Home/CommonTeacher/checkIdCard", StudentCardMessage.class,params,new com.android.volley.Response.Listener<StudentCardMessage>() {
				@Override
				public void onResponse(StudentCardMessage response) {
					String path = response.getResponse().getStudent_card_path();
					if (path == null || !path.contains("+")) {
						return;
					}
			    firstPath = "http://upload-host.example/TDetc/" + path.substring(0, path.indexOf("+"));
			    secondPath = "http://upload-host.example/TDetc/" + path.substring(path.indexOf("+") + 1, path.length());
					Picasso.with(UpLaodIdCard.this).load(firstPath).memoryPolicy(MemoryPolicy.NO_CACHE)
							.memoryPolicy(MemoryPolicy.NO_STORE)
							.networkPolicy(NetworkPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_STORE).fit().into(idCard1);
					Picasso.with(UpLaodIdCard.this).load(secondPath).memoryPolicy(MemoryPolicy.NO_CACHE)
							.memoryPolicy(MemoryPolicy.NO_STORE)
							.networkPolicy(NetworkPolicy.NO_CACHE)
							.networkPolicy(NetworkPolicy.NO_STORE).fit().into(idCard2);
				}
			}, new com.android.volley.Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
				}
			});
		}
	}
}
