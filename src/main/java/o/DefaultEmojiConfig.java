/*
 * Finds an installed system content provider that answers the LOAD_EMOJI_FONT intent action and
 * builds a FontRequestConfig from its authority, package and signing certificates. create calls
 * ConfigFactory.load. load calls resolveCertificate, which uses findEmojiProvider and then
 * createProviderCertificate, and createConfig wraps the result. Each step returns null when
 * nothing usable is found, so the whole chain can end in a null config. PackageCompat and its
 * subclasses are chosen by SDK level and handle differences between API levels. Below API 19 the
 * provider query always returns an empty list, so no config is produced there.
 */
package o;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class DefaultEmojiConfig {

	public static FontRequestConfig create(Context context) {
		// load can return null, and the cast leaves a null result as null.
		return (FontRequestConfig) new ConfigFactory(null).load(context);
	}

	public static class ConfigFactory {
		private final PackageCompat compat;

		public ConfigFactory(final PackageCompat compatArg) {
			// A null argument selects a compat based on the device's SDK level.
			compat = compatArg == null ? ConfigFactory.createCompat() : compatArg;
		}

		public EmojiSupport.Config load(Context context) {
			return createConfig(context, resolveCertificate(context));
		}

		/**
		 * Returns a config for the emoji font provider, or null if none found
		 */
		private EmojiSupport.Config createConfig(
				final Context context,
				final FontRequest providerCertificate) {
			if (providerCertificate == null) return null;
			return new FontRequestConfig(context, providerCertificate);
		}

		/**
		 * Returns the FontRequest for the first installed system emoji provider, or null if no system emoji provider exists
		 */
		FontRequest resolveCertificate(Context context) {
			final PackageManager pm = context.getPackageManager();
			// A missing package manager is a hard error, unlike a missing provider, which just
			// gives null.
			if (pm == null)
				throw new NullPointerException("Package manager required to locate emoji font provider");

			final ProviderInfo metadataProvider = findEmojiProvider(pm);

			if (metadataProvider == null) return null;

			try {
				return createProviderCertificate(metadataProvider, pm);
			} catch (PackageManager.NameNotFoundException e) {
				Log.wtf("emoji2.text.DefaultEmojiConfig", e);
			}
			return null;
		}

		/**
		 * Returns the first installed system emoji provider, or null if no system emoji provider exists
		 */
		private ProviderInfo findEmojiProvider(final PackageManager pm) {
			// Only the first result whose application has FLAG_SYSTEM is used. Non-system
			// providers answering the same action are skipped.
			final List<ResolveInfo> emojiProviders = compat.queryProviders(pm,
					new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);

			for (ResolveInfo info : emojiProviders) {
				ProviderInfo providerInfo = compat.getProviderInfo(info);
				if (isSystemProvider(providerInfo)) return providerInfo;
			}

			return null;
		}

		private boolean isSystemProvider(final ProviderInfo info) {
			if ((info == null) || (info.applicationInfo == null)) return false;

			return (info.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 1;
		}

		private FontRequest createProviderCertificate(ProviderInfo info, PackageManager pm)
				throws PackageManager.NameNotFoundException {
			final String providerAuthority = info.authority;
			final String providerPackage = info.packageName;
			final List<List<byte[]>> cert = toByteLists(compat.getSignatures(pm, providerPackage));
			// The font query string is fixed. The authority and package come from the matched
			// provider.
			return new FontRequest(providerAuthority, providerPackage, "emojicompat-emoji-font", cert);
		}

		private List<List<byte[]>> toByteLists(android.content.pm.Signature[] signatures) {
			final List<byte[]> byteArrSignatures = new ArrayList<>();
			for (android.content.pm.Signature signature : signatures) {
				byteArrSignatures.add(signature.toByteArray());
			}
			// All signatures go into one inner list, which forms a single certificate set for the
			// request.
			return Collections.singletonList(byteArrSignatures);
		}

		private static PackageCompat createCompat() {
			// Checks API 28 and above first, then 19 and above, then falls back to the base class.
			if (Build.VERSION.SDK_INT >= 28) {
				return new ApiLevel28Compat();
			}
			if (Build.VERSION.SDK_INT >= 19) {
				return new ApiLevel19Compat();
			}
			return new PackageCompat();
		}
	}

	public static class PackageCompat {

		public android.content.pm.Signature[] getSignatures(PackageManager pm, String providerPackage)
				throws PackageManager.NameNotFoundException {
			return pm.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
		}

		public ProviderInfo getProviderInfo(ResolveInfo info) {
			// findEmojiProvider never reaches this on the base class, because its queryProviders
			// returns no entries.
			throw new IllegalStateException("Unable to get provider info prior to API 19");
		}

		public List<ResolveInfo> queryProviders(final PackageManager pm, final Intent intent, final int flags) {
			// Before API 19 no query is made, so a lookup always finds no provider.
			return Collections.emptyList();
		}
	}

	public static class ApiLevel19Compat extends PackageCompat {

		@Override
		public ProviderInfo getProviderInfo(ResolveInfo info) {
			return info.providerInfo;
		}

		@Override
		public List<ResolveInfo> queryProviders(final PackageManager pm, final Intent intent, final int flags) {
			return pm.queryIntentContentProviders(intent, flags);
		}
	}

	public static class ApiLevel28Compat extends ApiLevel19Compat {

		@Override
		public android.content.pm.Signature[] getSignatures(PackageManager pm, String providerPackage)
				throws PackageManager.NameNotFoundException {
			return pm.getPackageInfo(providerPackage, PackageManager.GET_SIGNATURES).signatures;
		}
	}
}
