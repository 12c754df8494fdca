package main;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;

import com.ixvaza.R;
import com.ixvaza.common.view.DrawerMenuListener;
import com.ixvaza.common.view.MenuInterface;
import com.ixvaza.crm.livechat.SupportChat;
import com.ixvaza.crm.livechat.model.LiveChatRequest;
import com.ixvaza.featureUserDataPublic.FeatureUserDataNavigation;
import com.ixvaza.feedback.view.materialFeedback.FeedbackMessageCounterUpdater;
import com.ixvaza.model.MenuDestination;
import com.ixvaza.utils.TransitionHelper;
import com.ixvaza.viewutils.browser.WebLinkUtil;
import com.ixvaza.viewutils.general.SoftKeyboardUtils;
import com.google.android.material.appbar.AppBarLayout;
import com.model.ixvaza.config.AppConfiguration;
import com.model.ixvaza.model.MaterialLoginData;

import java.lang.reflect.InvocationTargetException;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicInteger;

import o.ASN1BitString;
import o.InstallmentsFragment;
import o.InvalidModuleException;
import o.SchedulerConfigFlag;
import o.VoucherTypeSelectionActivity;
import o.ReaderSettings;
import o.BundleKeys;
import support.isScaling;

import settings.view.MaterialSettingsActivity;

public class MaterialCommonActivity extends AppCompatActivity implements DrawerMenuListener,
		FeedbackMessageCounterUpdater, SchedulerConfigFlag {

	private MenuInterface printStackTrace;
	private boolean EndlessRecyclerViewScrollListener = false;
	private AppBarLayout isValidPerfMetric;
	private isScaling<AppConfiguration> addByteArrays = InstallmentsFragment
			.JCERSAPublicKey(AppConfiguration.class);
	private isScaling<ReaderSettings> ServicePaymentSuccessSummaryFragmentBindingImpl = InstallmentsFragment
			.JCERSAPublicKey(ReaderSettings.class);
	private isScaling<FeatureUserDataNavigation> setChildrenDrawingCacheEnabled = InstallmentsFragment
			.JCERSAPublicKey(FeatureUserDataNavigation.class);
	private SupportChat getEndY = (SupportChat) InstallmentsFragment
			.createTranslationAppearAnimator(SupportChat.class);
	private VoucherTypeSelectionActivity CipherOutputStream;
	private static int containsTriggeringCondition;
	private static int getOldValueBytes;
	private static char RefundSerializer;

	// Takes a value from the intent data or extras and passes it on to the resolved module.
	private void handleIntent(Intent intent) {
		try {
			int i = 2 % 2;
			Uri data = intent.getData();
			AtomicInteger integer = new AtomicInteger(0);

			EndlessRecyclerViewScrollListener = false;
			if (data != null) {
				int i2 = containsTriggeringCondition + 25;
				getOldValueBytes = i2 % 128;
				if (i2 % 2 == 0) {
					InvalidModuleException invalidModule = (InvalidModuleException) addByteArrays(
							new Object[] { this }, 57117613,
							-57117599,
							((Context) Class.forName("android.app.ActivityThread")
									.getMethod("currentApplication")
									.invoke(
											null,
											new Object[] {}))
									.getApplicationContext()
									.getResources()
									.getString(R.string.mtrl_picker_date_header_selected)
									.substring(0, 4)
									.codePointAt(3)
									- 784351747);
					integer.set(((Integer) InvalidModuleException.CipherOutputStream(
							new Object[] { data.getLastPathSegment() }, 1500578424,
							-1500578418,
							(int) System
									.currentTimeMillis()))
							.intValue());
					EndlessRecyclerViewScrollListener = false;
				} else {
					InvalidModuleException invalidModule = (InvalidModuleException) addByteArrays(
							new Object[] { this }, 57117613,
							-57117599,
							((Context) Class.forName("android.app.ActivityThread")
									.getMethod("currentApplication")
									.invoke(
											null,
											new Object[] {}))
									.getApplicationContext()
									.getResources()
									.getString(R.string.mtrl_picker_date_header_selected)
									.substring(0, 4)
									.codePointAt(3)
									- 784351747);
					integer.set(((Integer) InvalidModuleException.CipherOutputStream(
							new Object[] { data.getLastPathSegment() }, 1500578424,
							-1500578418,
							(int) System
									.currentTimeMillis()))
							.intValue());
					EndlessRecyclerViewScrollListener = true;
				}
			} else {
				int i4 = ((Context) Class.forName("android.app.ActivityThread")
						.getMethod("currentApplication")
						.invoke(
								null,
								new Object[] {}))
						.getApplicationContext()
						.getPackageName()
						.codePointAt(4) - 82;
				char[] cArray = {};
				Object[] objectArray = new Object[1];
				decodeChars(i4, cArray, objectArray);
				if (!TextUtils.isEmpty(intent
						.getStringExtra(((String) objectArray[0]).intern()))) {
					int i6 = getOldValueBytes + 63;
					containsTriggeringCondition = i6 % 128;
					int i7 = i6 % 2;
					((Context) Class.forName("android.app.ActivityThread")
							.getMethod("currentApplication")
							.invoke(
									null,
									new Object[] {}))
							.getApplicationContext();
					int i8 = "".codePointAt(2) - 24;
					char[] cArray2 = {};
					Object[] objectArray2 = new Object[1];
					decodeChars(i8, cArray2, objectArray2);
					if (!!intent.hasExtra(((String) objectArray2[0])
							.intern())) {
						InvalidModuleException invalidModule = (InvalidModuleException) addByteArrays(
								new Object[] { this }, 57117613,
								-57117599,
								((Context) Class.forName("android.app.ActivityThread")
										.getMethod("currentApplication")
										.invoke(
												null,
												new Object[] {}))
										.getApplicationContext()
										.getResources()
										.getString(R.string.mtrl_picker_date_header_selected)
										.substring(0, 4)
										.codePointAt(3)
										- 784351747);
						int i12 = 12 - (ViewConfiguration
								.getScrollDefaultDelay() >> 16);
						char[] cArray4 = {};
						Object[] objectArray4 = new Object[1];
						decodeChars(i12, cArray4, objectArray4);
						integer.set(((Integer) InvalidModuleException.CipherOutputStream(
								new Object[] { intent.getStringExtra(
										((String) objectArray4[0]).intern())
										.replaceAll(" ", "")
										.toLowerCase(Locale.ROOT) }, 1500578424,
								-1500578418,
								(int) System
										.currentTimeMillis()))
								.intValue());
						EndlessRecyclerViewScrollListener = true;
					} else if (intent
							.hasExtra(BundleKeys.DYNAMIC_LINK_URL_KEY)) {
						String[] dynamicLinkUrl = intent
								.getStringExtra(
										BundleKeys.DYNAMIC_LINK_URL_KEY)
								.split("/");
						InvalidModuleException invalidModule = (InvalidModuleException) addByteArrays(
								new Object[] { this }, 57117613,
								-57117599,
								((Context) Class.forName("android.app.ActivityThread")
										.getMethod("currentApplication")
										.invoke(
												null,
												new Object[] {}))
										.getApplicationContext()
										.getResources()
										.getString(R.string.mtrl_picker_date_header_selected)
										.substring(0, 4)
										.codePointAt(3)
										- 784351747);
						integer.set(((Integer) InvalidModuleException
								.CipherOutputStream(
										new Object[] { dynamicLinkUrl[dynamicLinkUrl.length - 1]
												.replaceAll(" ", "")
												.toLowerCase(Locale.ROOT) }, 1500578424,
										-1500578418,
										(int) System
												.currentTimeMillis()))
								.intValue());
						EndlessRecyclerViewScrollListener = true;
						int i14 = getOldValueBytes + 45;
						containsTriggeringCondition = i14 % 128;
						int i15 = i14 % 2;
					} else {
						InvalidModuleException invalidModule = (InvalidModuleException) addByteArrays(
								new Object[] { this }, 57117613,
								-57117599,
								((Context) Class.forName("android.app.ActivityThread")
										.getMethod("currentApplication")
										.invoke(
												null,
												new Object[] {}))
										.getApplicationContext()
										.getResources()
										.getString(R.string.mtrl_picker_date_header_selected)
										.substring(0, 4)
										.codePointAt(3)
										- 784351747);
						int i16 = ((Context) Class.forName("android.app.ActivityThread")
								.getMethod("currentApplication")
								.invoke(
										null,
										new Object[] {}))
								.getApplicationContext()
								.getPackageName()
								.length() - 1;
						char[] cArray5 = {};
						Object[] objectArray5 = new Object[1];
						decodeChars(i16, cArray5, objectArray5);
						integer.set(((Integer) InvalidModuleException.CipherOutputStream(
								new Object[] { intent.getStringExtra(
										((String) objectArray5[0]).intern()) }, 1500578424,
								-1500578418,
								(int) System
										.currentTimeMillis()))
								.intValue());
						EndlessRecyclerViewScrollListener = true;
					}
				}
			}
			if (EndlessRecyclerViewScrollListener) {
				((InvalidModuleException) addByteArrays(new Object[] { this }, 57117613, -57117599,
						((Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication")
								.invoke(
										null,
										new Object[] {})).getApplicationContext().getResources()
								.getString(R.string.mtrl_picker_date_header_selected)
								.substring(0, 4).codePointAt(3) - 784351747))
						.isValidPerfMetric(integer.get());
			}
		} catch (Throwable thrown) {
			throw rethrow$(thrown);
		}
	}

	private void RefundSerializer() {
		int i = 2 % 2;
		int i2 = getOldValueBytes + 7;
		containsTriggeringCondition = i2 % 128;
		int i3 = i2 % 2;
		startActivity(MaterialSettingsActivity.setMaxEms().build(this));
		TransitionHelper.inToUpTransition(this);
		int i4 = getOldValueBytes + 109;
		containsTriggeringCondition = i4 % 128;
		if (i4 % 2 != 0) {
			throw null;
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		int i = 2 % 2;
		int i2 = containsTriggeringCondition + 75;
		getOldValueBytes = i2 % 128;
		if (i2 % 2 == 0) {
			super.onNewIntent(intent);
			handleIntent(intent);
			throw null;
		}
		super.onNewIntent(intent);
		handleIntent(intent);
	}

	private void setupDrawer(MaterialLoginData loginData, Toolbar toolbar, Bundle savedInstanceState)
			throws ClassNotFoundException, IllegalAccessException, NoSuchMethodException, InvocationTargetException {
		int i = 2 % 2;
		MaterialCommonActivity activity = this;

		printStackTrace.setListener(new DrawerLayout.DrawerListener() {
			@Override
			public final void onDrawerClosed(View view) {
				addByteArrays(activity);
				if (VoucherTypeSelectionActivity.isValidPerfMetric(
						isValidPerfMetric(activity))) {
					addByteArrays(activity,
							(MenuDestination) addByteArrays(new Object[] { activity }, 724523850,
									-724523840, (int) System.currentTimeMillis()));
					access$13900(activity).PaymentMethodManager();
				} else {
					addByteArrays(activity);
					if (VoucherTypeSelectionActivity.addByteArrays(
							isValidPerfMetric(activity))) {
						addByteArrays(activity,
								(MenuDestination) addByteArrays(new Object[] { activity }, 724523850,
										-724523840, (int) System.currentTimeMillis()));
						access$13100(activity);
					} else {
						addByteArrays(activity);
						if (VoucherTypeSelectionActivity
								.createTranslationAppearAnimator(isValidPerfMetric(activity))) {
							addByteArrays(activity,
									(MenuDestination) addByteArrays(new Object[] { activity }, 724523850,
											-724523840, (int) System.currentTimeMillis()));
							access$13900(activity).setIconSize();
						} else {
							addByteArrays(activity);
							if (VoucherTypeSelectionActivity
									.getCertificateNotAfter(isValidPerfMetric(activity))) {
								activity.createTranslationAppearAnimator(
										isValidPerfMetric(activity), false,
										false, loginData);
							} else {
								addByteArrays(activity);
								if ((Boolean) VoucherTypeSelectionActivity
										.JCERSAPublicKey(new Object[] { isValidPerfMetric(activity) }, 707331355,
												-707331354, (int) System.currentTimeMillis())) {
									activity.addByteArrays(isValidPerfMetric(activity), loginData);
									if ((MenuDestination) addByteArrays(new Object[] { activity }, 724523850,
											-724523840, (int) System.currentTimeMillis()) != MenuDestination.NO_DESTINATION) {
										addByteArrays(activity,
												(MenuDestination) addByteArrays(new Object[] { activity },
														724523850, -724523840,
														(int) System.currentTimeMillis()));
										addByteArrays(new Object[] { activity, MenuDestination.NO_DESTINATION },
												-321056647, 321056659, (int) System.currentTimeMillis());
										access$17700(activity)
												.setSelectedInMenu(isValidPerfMetric(activity));
									}
								}
							}
						}
					}
				}
			}

			@Override
			public final void onDrawerOpened(View view) {
				SoftKeyboardUtils.INSTANCE.hideSoftKeyboard(activity);
				((AppCompatActivity) activity).supportInvalidateOptionsMenu();
				access$17700(activity).requestFocus();
			}

			@Override
			public final void onDrawerSlide(View view, float slideOffset) {
			}

			@Override
			public final void onDrawerStateChanged(int newState) {
			}
		});
		printStackTrace.initializeToggle(this, toolbar);
		printStackTrace.addMenu(this);
		CipherOutputStream(restoreDestination(savedInstanceState));
		setMenuItemTags(printStackTrace.getMenu());
		bindDrawerView(printStackTrace.getMenu(), loginData);
		int i2 = getOldValueBytes + 41;
		containsTriggeringCondition = i2 % 128;
		int i3 = i2 % 2;
	}

	private MenuDestination restoreDestination(Bundle savedInstanceState) {
		int i = 2 % 2;
		int i2 = containsTriggeringCondition + 115;
		getOldValueBytes = i2 % 128;
		int i3 = i2 % 2;
		MenuDestination menuDestination = MenuDestination.CUSTOM_AMOUNT;
		if (savedInstanceState != null) {
			int i5 = containsTriggeringCondition + 61;
			getOldValueBytes = i5 % 128;
			if (i5 % 2 == 0) {
				menuDestination = (MenuDestination) savedInstanceState
						.getSerializable("key_selected_menu_item");
				int i4 = 30 / 0;
			} else {
				menuDestination = (MenuDestination) savedInstanceState
						.getSerializable("key_selected_menu_item");
			}
		} else if (getIntent().hasExtra("start_destination")) {
			menuDestination = (MenuDestination) getIntent().getSerializableExtra(
					"start_destination");
		}
		int i6 = containsTriggeringCondition + 85;
		getOldValueBytes = i6 % 128;
		int i7 = i6 % 2;
		return menuDestination;
	}

	private void createTranslationAppearAnimator(String url) {
		int i = 2 % 2;
		int i2 = containsTriggeringCondition + 97;
		getOldValueBytes = i2 % 128;
		if (i2 % 2 == 0) {
			int i3 = 90 / 0;
			if (url == null) {
				int i5 = containsTriggeringCondition + 57;
				getOldValueBytes = i5 % 128;
				int i6 = i5 % 2;
				return;
			}
		} else if (url == null) {
			int i7 = containsTriggeringCondition + 57;
			getOldValueBytes = i7 % 128;
			int i8 = i7 % 2;
			return;
		}
		if (!url.isEmpty()) {
			WebLinkUtil.openWebSite(url, this, com.ixvaza.mpossdk.R.anim.layout_in_left,
					com.ixvaza.mpossdk.R.anim.layout_out_to_left_middle,
					com.ixvaza.mpossdk.R.anim.layout_in_from_left_middle,
					com.ixvaza.mpossdk.R.anim.layout_out_right);
			int i10 = containsTriggeringCondition + 19;
			getOldValueBytes = i10 % 128;
			int i11 = i10 % 2;
		}
		int i12 = containsTriggeringCondition + 57;
		getOldValueBytes = i12 % 128;
		int i13 = i12 % 2;
	}

	private void setChildrenDrawingCacheEnabled() {
		int i = 2 % 2;
		startActivity(new Intent("android.intent.action.VIEW",
				Uri.parse(
						this.ServicePaymentSuccessSummaryFragmentBindingImpl.JCERSAPublicKey().FlowableBufferPublisherBufferExactSubscriber)));
		int i2 = getOldValueBytes + 47;
		containsTriggeringCondition = i2 % 128;
		int i3 = i2 % 2;
	}

	private void CipherOutputStream(LiveChatRequest liveChatRequest) {
		int i = 2 % 2;
		int i2 = containsTriggeringCondition + 113;
		getOldValueBytes = i2 % 128;
		int i3 = i2 % 2;
		this.getEndY.setUserData(liveChatRequest.getUserData());
		this.getEndY.startChat(this);
		int i4 = getOldValueBytes + 99;
		containsTriggeringCondition = i4 % 128;
		int i5 = i4 % 2;
	}

	// Resolves the InvalidModuleException instance for the activity passed as the first argument.
	private static Object BankAccountInfoViewModelCompanion(Object[] objectArray) {
		MaterialCommonActivity activity = (MaterialCommonActivity) objectArray[0];
		int i = 2 % 2;
		InvalidModuleException invalidModuleException = (InvalidModuleException) new ASN1BitString(
				activity).JCERSAPublicKey(InvalidModuleException.class);
		int i3 = containsTriggeringCondition + 35;
		getOldValueBytes = i3 % 128;
		int i4 = i3 % 2;
		return invalidModuleException;
	}
}
