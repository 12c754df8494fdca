/*
 * Builds and inflates one row of a settings screen. Callers fill a Builder with a title and
 * optional description, icon, colours, chevron flag and click listener, and build passes them into
 * the private constructor. createView then inflates the material_settings_item layout and applies
 * each value that was set, leaving the layout's own defaults wherever a value is null. The owning
 * fragment supplies the inflater, the context for colour lookups and, through its activity, the
 * typeface.
 */
package o

import android.view.View
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.ixvaza.mpossdk.R
import o.ContextColors.getColor

class MaterialSettingsItem private constructor(
	private val fragment: Fragment,
	var title: String?,
	private val choice: String? ,
	var iconRes: Int?,
	var iconTintRes: Int?,
	var chevronTintRes: Int?,
	var titleColorRes: Int?,
	var choiceColorRes: Int? ,
	private val chevronVisible: Boolean?,
	var onClickListener: View.OnClickListener?
) {
	/**
	 * Only fragmentChild and title take part in the generated equals, hashCode and toString,
	 * because the other fields are declared in the class body.
	 */
	data class Builder(private val fragmentChild: Fragment, private val title: String) {
		var choice: String? = null
		var iconRes: Int? = null
		var iconTintRes: Int? = null
		var chevronTintRes: Int? = null
		var titleColorRes: Int? = null
		var choiceColorRes: Int? = null
		var chevronVisible: Boolean? = null
		var onClickListener: View.OnClickListener? = null

		// Chained forms the settings screen (MaterialSettingsFragment) builds its rows with.
		fun setDescription(value: String?) = apply { choice = value }
		/**
		 * The colour setters take resource ids, not colour values; createView resolves them with
		 * getColor when the view is built.
		 */
		fun setDescriptionColor(value: Int) = apply { choiceColorRes = value }
		fun setIconRes(value: Int) = apply { iconRes = value }
		fun setIconColor(value: Int) = apply { iconTintRes = value }
		fun setChevronColor(value: Int) = apply { chevronTintRes = value }
		fun setTitleColor(value: Int) = apply { titleColorRes = value }
		/**
		 * Null and true both leave the chevron shown, because only false hides it.
		 */
		fun setShowChevron(value: Boolean?) = apply { chevronVisible = value }
		fun setClickListener(value: View.OnClickListener?) = apply { onClickListener = value }

		/**
		 * Each call makes a new item from the current fields, so the builder can be changed and
		 * built again.
		 */
		fun build() = MaterialSettingsItem(
			fragmentChild,
			title,
			choice,
			iconRes,
			iconTintRes,
			chevronTintRes,
			titleColorRes,
			choiceColorRes,
			chevronVisible,
			onClickListener
		)
	}

	fun createView(): View {
		// roboto is null when the fragment has no activity, and that null is still assigned as the
		// typeface below.
		val roboto = fragment.activity?.run {
			RobotoTypefaceProvider.getTypeface(this, 1)
		}
		val customView =
			fragment.layoutInflater.inflate(R.layout.material_settings_item, null)
		val settingButton: ConstraintLayout = customView.findViewById(R.id.settingButton)
		val settingIcon: ImageView = customView.findViewById(R.id.settingIcon)
		val settingText: AppCompatTextView = customView.findViewById(R.id.settingLabel)
		val settingChoice: AppCompatTextView = customView.findViewById(R.id.settingChoice)
		val chevronIcon: ImageView = customView.findViewById(R.id.chevronIcon)

		// Set label text
		with(settingText) {
			typeface = roboto
			text = title
			titleColorRes?.let {
				// requireContext throws if the fragment is not attached, so createView needs an
				// attached fragment whenever any colour is set.
				setTextColor(getColor(fragment.requireContext(), it))
			}
		}

		// The chevron is hidden only when chevronVisible is set to false on the Builder.
		if (chevronVisible == false) {
			chevronIcon.visibility = View.GONE
		}

		chevronTintRes?.let {resource ->
			ImageUtils.tintImageView(chevronIcon, getColor(fragment.requireContext(), resource))
		}

		with(settingChoice) {
			typeface = roboto
			choice?.let {
				text = it
				visibility = View.VISIBLE
			} ?: run {
				visibility = View.GONE
			}
			// The choice text colour falls back to this fixed resource when none is set.
			setTextColor(
				getColor(
					fragment.requireContext(),
					choiceColorRes ?: R.color.setting_subsidiary_name
				)
			)
		}
		// The icon is made visible only when iconRes is set; otherwise it keeps the visibility
		// from the layout.
		iconRes?.let {
			settingIcon.visibility = View.VISIBLE
			settingIcon.setImageResource(it)
		}
		// The tint is applied even when no iconRes was set, so it then acts on whatever image the
		// layout provides.
		iconTintRes?.let{
			ImageUtils.tintImageView(settingIcon, getColor(fragment.requireContext(), it))
		}
		with(settingButton) {
			// A null listener is passed straight through, leaving the row with no click handler.
			setOnClickListener(onClickListener)
		}
		return customView
	}
}
