/*
 * Admin sign-in screen: once the views are bound, init reports an analytics event and makes this
 * activity the login button's click listener. A click checks connectivity, then checks that both
 * fields pass validation, shows a progress dialog and passes a LoginRequest to
 * UserApiCalls.adminLogin along with this activity. The request is built from the two fields,
 * device details and the stored device token. Pressing back simply finishes the screen.
 */
package com.zalsarix.activity;

import android.util.Log;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.widget.Button;

import com.google.android.material.textfield.TextInputEditText;
import com.zalsarix.R;
import com.zalsarix.apicalls.UserApiCalls;
import com.zalsarix.constants.SharedPrefKey;
import com.zalsarix.libraries.tools.AnalyticsTools;
import com.zalsarix.libraries.tools.LGTools;
import com.zalsarix.newpojo.request.LoginRequest;
import com.zalsarix.utils.LGDeviceUtils;
import com.zalsarix.utils.LGSharedPreferences;
import com.zalsarix.utils.LGValidationUtils;
import com.zalsarix.utils.LogFlag;

import org.androidannotations.annotations.AfterViews;
import org.androidannotations.annotations.Bean;
import org.androidannotations.annotations.EActivity;
import org.androidannotations.annotations.Fullscreen;
import org.androidannotations.annotations.ViewById;
import org.androidannotations.annotations.WindowFeature;

@Fullscreen
@EActivity(R.layout.activity_admin_login)
@WindowFeature({Window.FEATURE_NO_TITLE, Window.FEATURE_ACTION_BAR_OVERLAY})
public class AdminLoginActivity
extends BaseActivity
implements OnClickListener
{
	static final String TAG = AdminLoginActivity.class.getName();
	@Bean
	AnalyticsTools lgAnalyticsTools;
	
	@ViewById(R.id.holder_username)
	TextInputEditText inputEditUsername;
	
	@ViewById(R.id.holder_password)
	TextInputEditText inputEditPassword;
	
	@ViewById(R.id.loginButton)
	Button loginButton;

	
	@AfterViews
	public void init()
	{
		lgAnalyticsTools.reportEvents(this, getString(R.string.login));
		setClicklistener();
	}
	
	
	@Override
	public void onDestroy()
	{
		super.onDestroy();
	}

	private void setClicklistener()
	{
		loginButton.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View view)
	{
		switch(view.getId())
		{
			case R.id.loginButton:
				// Without a connection the click ends here: no dialog is shown and no request is
				// sent.
				if(!LGTools.checkInternetStatus())
					return;
				
				// Both fields must pass loginCheck; otherwise a toast asks for all details and
				// nothing is sent.
				if(!checkValidation())
				{
					LGTools.showToast("Please Fill All Details");
					return;
				}
				// The request carries the password, so only the username is logged
				if(LogFlag.bLogOn)
					Log.e(TAG, "loginButton======="+String.valueOf(inputEditUsername.getText()));
				// The dialog cannot be cancelled (see BaseActivity.initializeProgressDialog), so
				// hideProgressDialog has to be called once the login call finishes.
				showProgressDialog(getResources().getString(R.string.fetching));
				UserApiCalls.adminLogin(loginRequest(), this);
				
				break;
		}
	}

	private LoginRequest loginRequest()
	{
		LoginRequest loginRequest = new LoginRequest();
		// Any exception while reading the fields or device details is printed, and the request is
		// returned with only the setters that already ran; for example, if getDeviceModel throws,
		// the username, password and platform are set and the remaining device fields are not.
		try
		{
			loginRequest.setUsername(inputEditUsername.getText().toString());
			loginRequest.setPassword(inputEditPassword.getText().toString());
			loginRequest.setDevice_platform("ANDROID");
			loginRequest.setDevice_model(LGDeviceUtils.getDeviceModel());
			loginRequest.setDevice_name(LGDeviceUtils.getDeviceName());
			loginRequest.setDevice_token(LGSharedPreferences.getString(SharedPrefKey.deviceTokenKey));
			loginRequest.setDevice_uuid(LGDeviceUtils.getDeviceUUID(AdminLoginActivity.this));
			loginRequest.setDevice_version(LGDeviceUtils.getDeviceVersion(AdminLoginActivity.this));
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}

		return loginRequest;
	}
	
	private boolean checkValidation()
	{
		// Short-circuits, so the password field is checked only when the username passes.
		return LGValidationUtils.loginCheck(inputEditUsername) && LGValidationUtils.loginCheck(inputEditPassword);
	}

	@Override
	public void onBackPressed()
	{
		// Finishes directly rather than going through the default back handling.
		finish();
	}
}
