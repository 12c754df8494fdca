/*
 * On creation, reads this provider's own manifest meta-data, keeps each key whose value equals the
 * androidx_startup string and whose class implements Initializer, and passes each class to
 * AppInitializer.initializeComponent. The lookup runs inside a trace section on API 18 and up. A
 * missing package entry or class name is rethrown as StartupException. The five data methods all
 * throw IllegalStateException, so the provider is useful only for this onCreate side effect.
 */
package o;

import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import androidx.startup.AppInitializer;
import androidx.startup.Initializer;
import androidx.startup.StartupException;
import androidx.tracing.Trace;

import java.util.HashSet;
import java.util.Set;

/**
 * A {@link ContentProvider} which looks at its manifest meta-data for {@link Initializer}
 * components and initializes them when the provider is created.
 */
public class StartupProvider extends ContentProvider {

  @Override
  public final boolean onCreate() {
    Context context = getContext();
    // Without a context the manifest cannot be read, so creation fails at once rather than
    // skipping initialization.
    if (context == null) {
      throw new StartupException("Context cannot be null");
    }
    Context applicationContext = context.getApplicationContext();
    // With no application context, nothing is initialized and creation still reports success.
    if (applicationContext != null) {
      AppInitializer initializationProvider = AppInitializer.getInstance(context);
      try {
        if (Build.VERSION.SDK_INT >= 18) {
          Trace.beginSection("Startup");
        }
        // Names this provider class itself, so the lookup returns the meta-data declared on this
        // provider's own manifest entry.
        ComponentName component =
            new ComponentName(
                applicationContext.getPackageName(), StartupProvider.class.getName());

        ProviderInfo providerInfo =
            applicationContext
                .getPackageManager()
                .getProviderInfo(component, PackageManager.GET_META_DATA);
        Bundle metadata = providerInfo.metaData;
        String startup = applicationContext.getString(androidx.startup.R.string.androidx_startup);
        if (metadata != null) {
          try {
            // The initializers found; the library runs each once, after its dependencies.
            Set<Class<?>> discovered = new HashSet<>();
            Set<String> keys = metadata.keySet();
            for (String key : keys) {
              String value = metadata.getString(key, null);
              // Comparing from the startup string stays null-safe when getString returns null for
              // a missing or non-string value.
              if (startup.equals(value)) {
                // A key that names no loadable class makes forName throw, which ends the whole
                // scan with StartupException.
                Class<?> clazz = Class.forName(key);
                // Classes that do not implement Initializer are skipped without error.
                if (Initializer.class.isAssignableFrom(clazz)) {
                  discovered.add(clazz);
                }
              }
            }
            for (Class<?> component1 : discovered) {
              initializationProvider.initializeComponent((Class<? extends Initializer<Object>>) component1);
            }
          } catch (ClassNotFoundException e) {
            throw new StartupException(e);
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        throw new StartupException(e);
      } finally {
        // Uses the same version check as beginSection, so the section is closed even when an
        // exception escapes.
        if (Build.VERSION.SDK_INT >= 18) {
          Trace.endSection();
        }
      }
    }
    return true;
  }

  @Override
  public final Cursor query(
      Uri uri, String[] projection, String selection, String[] selectionArgs,
      String sortOrder) {
    throw new IllegalStateException("Not allowed.");
  }

  @Override
  public final String getType(Uri uri) {
    throw new IllegalStateException("Not allowed.");
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    throw new IllegalStateException("Not allowed.");
  }

  @Override
  public final int delete(Uri uri, String selection, String[] selectionArgs) {
    throw new IllegalStateException("Not allowed.");
  }

  @Override
  public final int update(Uri uri, ContentValues values, String selection,
                          String[] selectionArgs) {
    throw new IllegalStateException("Not allowed.");
  }
}
