/*
 * Implements AdConfig by reading each value from the app's string resources through the stored
 * Context, resolving the ids declared in ChannelResources at call time. Nothing is cached, so each
 * getter returns what the context's current resource configuration yields. The language tag is the
 * single value not taken from resources; it comes from the JVM's default Locale.
 */
package app.strings;

import android.content.Context;

import java.util.Locale;

import resource.ids.ChannelResources;

public final class ResourceStrings implements AdConfig {
   /**
    * Used for every resource lookup; it is stored without a null check, so a null context fails
    * only when a getter runs.
    */
   private final Context context;

   public ResourceStrings(Context context) {
      this.context = context;
   }

   @Override
   public final String getStringResource01() {
      // Context.getString throws Resources.NotFoundException when the id has no string resource;
      // the same holds for each resource getter below.
      return this.context.getString(ChannelResources.stringResource01);
   }

   @Override
   public final String getStringResource02() {
      return this.context.getString(ChannelResources.stringResource02);
   }

   @Override
   public final String getStringResource03() {
      return this.context.getString(ChannelResources.stringResource03);
   }

   @Override
   public final String getStringResource04() {
      return this.context.getString(ChannelResources.stringResource04);
   }

   @Override
   public final String getStringResource05() {
      return this.context.getString(ChannelResources.stringResource05);
   }

   @Override
   public final String getStringResource06() {
      return this.context.getString(ChannelResources.stringResource06);
   }

   @Override
   public final String getStringResource07() {
      return this.context.getString(ChannelResources.stringResource07);
   }

   @Override
   public final String getStringResource08() {
      return this.context.getString(ChannelResources.stringResource08);
   }

   @Override
   public final String getStringResource09() {
      return this.context.getString(ChannelResources.stringResource09);
   }

   @Override
   public final String getStringResource10() {
      return this.context.getString(ChannelResources.stringResource10);
   }

   @Override
   public final String getStringResource11() {
      return this.context.getString(ChannelResources.stringResource11);
   }

   @Override
   public final String getStringResource12() {
      return this.context.getString(ChannelResources.stringResource12);
   }

   @Override
   public final String getStringResource13() {
      return this.context.getString(ChannelResources.stringResource13);
   }

   @Override
   public final String getStringResource14() {
      return this.context.getString(ChannelResources.stringResource14);
   }

   @Override
   public final String getLanguageTag() {
      // Formats the default Locale as a BCP 47 tag such as en-US; it is read independently of the
      // context, so it need not match the locale the strings above were resolved with.
      return Locale.getDefault().toLanguageTag();
   }

   @Override
   public final String getStringResource15() {
      return this.context.getString(ChannelResources.stringResource15);
   }

   @Override
   public final String getStringResource16() {
      return this.context.getString(ChannelResources.stringResource16);
   }

   @Override
   public final String getStringResource17() {
      return this.context.getString(ChannelResources.stringResource17);
   }

   @Override
   public final String getStringResource18() {
      return this.context.getString(ChannelResources.stringResource18);
   }

   @Override
   public final String getStringResource19() {
      return this.context.getString(ChannelResources.stringResource19);
   }

   @Override
   public final String getStringResource20() {
      // Like every resource getter here, performs a fresh lookup on each call.
      return this.context.getString(ChannelResources.stringResource20);
   }
}
