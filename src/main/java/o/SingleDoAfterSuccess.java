/*
 * Finds the NavController attached to a view or to its nearest ancestor view by reading the
 * Navigation library's nav_controller_view_tag. findNavController throws IllegalStateException
 * when no controller is found, while findNavControllerInParents returns null instead.
 */
package o;

import android.view.View;
import android.view.ViewParent;
import androidx.navigation.NavController;

import java.lang.ref.WeakReference;

public final class SingleDoAfterSuccess {
   public static NavController findNavController(View view) {
      NavController controller = findNavControllerInParents(view);
      if (controller != null) {
         return controller;
      } else {
         StringBuilder message = new StringBuilder();
         message.append("View ");
         message.append(view);
         message.append(" does not have a NavController set");
         throw new IllegalStateException(message.toString());
      }
   }

   /**
    * Walks upward from the view and stops at the first view whose tag yields a controller. The
    * walk ends with null when a parent is not a View, as happens above the root view, or when the
    * starting view is null.
    */
   static NavController findNavControllerInParents(View view) {
      NavController controller;
      while(true) {
         if (view == null) {
            controller = null;
            break;
         }

         controller = findNavControllerFromTag(view);
         if (controller != null) {
            break;
         }

         ViewParent parent = view.getParent();
         if (parent instanceof View) {
            view = (View)parent;
         } else {
            view = null;
         }
      }

      return controller;
   }

   /**
    * The tag may hold the controller directly or through a WeakReference. A cleared reference or
    * any other kind of tag gives null, so the search moves on to the parent.
    */
   private static NavController findNavControllerFromTag(View view) {
      java.lang.Object tag = view.getTag(androidx.navigation.R.id.nav_controller_view_tag);
      NavController result;
      if (tag instanceof WeakReference) {
         result = (NavController)((WeakReference)tag).get();
      } else {
         NavController direct;
         if (tag instanceof NavController) {
            direct = (NavController)tag;
         } else {
            direct = null;
         }

         result = direct;
      }

      return result;
   }
}
