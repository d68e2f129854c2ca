/*
 * Shows a dialog that explains a list of Android permissions, with one row for each permission
 * group. onCreate inflates and binds the layout, then sets the title, the positive button and an
 * optional negative button. It tints the buttons and row icons for the current night mode. It then
 * walks the permissions, finds each one's group by API level and adds a labelled row with an icon
 * for each group not yet shown. Last, it sizes the window to a share of the screen width that
 * depends on orientation.
 */
package app.permissions

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.fragment.app.FragmentActivity
import com.veltelix.pirates.team.app.android.R

import encoding.ViewFinder
import ui.AdSessionContext

/**
 * detailText is stored as negativeText and labels the negative button; null hides that button's
 * whole layout.
 */
internal class PermissionRationaleDialog(
    context: FragmentActivity,
    @JvmField val permissions: List<String>,
    @JvmField val title: String?,
    positiveText: String,
    detailText: String?
) : Dialog(context, R.style.PermissionRationaleDialog) {
    @JvmField
    val positiveText: String

    @JvmField
    val negativeText: String?

    @JvmField
    val lightTextColor: Int = -1

    /**
     * -1 marks "no custom color"; onCreate checks for it before applying any tint to the buttons
     * or icons.
     */
    @JvmField
    val darkTextColor: Int = -1
    /**
     * Assigned in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var binding: AdSessionContext

    init {
        this.positiveText = positiveText
        this.negativeText = detailText
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Bind the dialog views; a missing view fails with its resource name.
        val dialogView: View = getLayoutInflater().inflate(2131558783, null, false)
        // Each lookup fails at once through missingViewError, so a layout mismatch names the
        // absent resource instead of failing later at a cast.
        val messageText = ViewFinder.findChildViewById(2131362747, dialogView) as TextView?
            ?: throw missingViewError(dialogView, 2131362747)
        val negativeButton = ViewFinder.findChildViewById(2131362833, dialogView) as Button?
            ?: throw missingViewError(dialogView, 2131362833)
        val negativeLayout = ViewFinder.findChildViewById(2131362834, dialogView) as LinearLayout?
            ?: throw missingViewError(dialogView, 2131362834)
        val permissionsLayout = ViewFinder.findChildViewById(2131362889, dialogView) as LinearLayout?
            ?: throw missingViewError(dialogView, 2131362889)
        val positiveButton = ViewFinder.findChildViewById(2131362899, dialogView) as Button?
            ?: throw missingViewError(dialogView, 2131362899)
        // This view is only checked for presence; it is not kept in the binding.
        ViewFinder.findChildViewById(2131362900, dialogView) as LinearLayout?
            ?: throw missingViewError(dialogView, 2131362900)
        // The inflated root is itself the content view, so it must be a LinearLayout or this cast
        // throws ClassCastException.
        val rootLayout = dialogView as LinearLayout
        binding = AdSessionContext(
            rootLayout, messageText, negativeButton, negativeLayout,
            permissionsLayout, positiveButton, 18
        )
        setContentView(rootLayout)

        (binding.messageText as TextView).setText(title)
        (binding.positiveButton as Button).setText(positiveText)
        if (negativeText != null) {
            (binding.negativeLayout as LinearLayout).setVisibility(View.VISIBLE)
            (binding.negativeButton as Button).setText(negativeText)
        } else {
            (binding.negativeLayout as LinearLayout).setVisibility(View.GONE)
        }

        // Apply the button text color that matches the current night mode.
        val nightMode = getContext().getResources().getConfiguration().uiMode and
                Configuration.UI_MODE_NIGHT_MASK
        // uiMode is masked to its night bits so that other mode flags do not affect the
        // comparison.
        val isNightMode: Boolean = (nightMode == Configuration.UI_MODE_NIGHT_YES)
        val lightColor: Int = lightTextColor
        val darkColor: Int = darkTextColor

        if (isNightMode) {
            if (darkColor != -1) {
                (binding.positiveButton as Button).setTextColor(darkColor)
                (binding.negativeButton as Button).setTextColor(darkColor)
            }
        } else {
            if (lightColor != -1) {
                (binding.positiveButton as Button).setTextColor(lightColor)
                (binding.negativeButton as Button).setTextColor(lightColor)
            }
        }

        // Holds the groups already shown and, for special permissions with no group entry, the
        // permission names themselves, so a repeat adds no second row.
        val seenPermissionGroup = HashSet<String>()
        val sdkVersion = Build.VERSION.SDK_INT

        for (permission in permissions) {
            val group: String?
            when {
                // Below API 29 the group comes from the package manager; an unknown permission
                // name prints its stack trace and leaves the group null.
                sdkVersion < 29 -> {
                    group = try {
                        getContext().getPackageManager()
                            .getPermissionInfo(permission, 0).group
                    } catch (e: PackageManager.NameNotFoundException) {
                        e.printStackTrace()
                        null
                    }
                }

                // From API 29 on, a fixed table for the API level is used; level 32 and anything
                // above 33 fall through to the API 33 table.
                sdkVersion == 29 -> group = PermissionGroups.groupsForApi29.get(permission)

                sdkVersion == 30 -> group = PermissionGroups.groupsForApi30.get(permission)

                sdkVersion == 31 -> group = PermissionGroups.groupsForApi31.get(permission)

                sdkVersion == 33 -> group = PermissionGroups.groupsForApi33.get(permission)

                else -> group = PermissionGroups.groupsForApi33.get(permission)
            }

            // A row is added when the permission is special and its name is not in the set, or
            // when it has a group not yet seen. Example: P1 and P2 in group G. P1 adds G, then P2
            // finds G seen and is skipped. A non-special permission with a null group is always
            // skipped.
            val isNewGroup = group != null && !seenPermissionGroup.contains(group)
            val isSingle = PermissionGroups.specialPermissions.contains(permission)
            val skip: Boolean =
                !(isSingle && !seenPermissionGroup.contains(permission)) && !isNewGroup

            if (skip) {
                continue
            }

            // Inflated with the list as parent so its layout params apply, but not attached until
            // addView below.
            val entryView: View =
                getLayoutInflater().inflate(R.layout.permission_rationale_dialog_row_item,
                    binding.permissionsLayout as LinearLayout, false)
            val iconView = ViewFinder.findChildViewById(2131362887, entryView) as ImageView?
                ?: throw missingViewError(entryView, 2131362887)
            val labelView = ViewFinder.findChildViewById(2131362888, entryView) as TextView?
                ?: throw missingViewError(entryView, 2131362888)
            val rowLayout = entryView as LinearLayout

            // This branch and two below take the icon from the group's info, so they need a
            // resolved group; group!! throws NullPointerException when it is null.
            if (Manifest.permission.ACCESS_BACKGROUND_LOCATION == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_ACCESS_BACKGROUND_LOCATION))
                iconView.setImageResource(
                    getContext().getPackageManager().getPermissionGroupInfo(group!!, 0).icon
                )
            } else if (Manifest.permission.SYSTEM_ALERT_WINDOW == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_SYSTEM_ALERT_WINDOW))
                iconView.setImageResource(2131231636)
            } else if (Manifest.permission.WRITE_SETTINGS == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_WRITE_SETTINGS))
                iconView.setImageResource(2131231639)
            } else if (Manifest.permission.MANAGE_EXTERNAL_STORAGE == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_MANAGE_EXTERNAL_STORAGE))
                iconView.setImageResource(
                    getContext().getPackageManager().getPermissionGroupInfo(group!!, 0).icon
                )
            } else if (Manifest.permission.REQUEST_INSTALL_PACKAGES == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_REQUEST_INSTALL_PACKAGES))
                iconView.setImageResource(2131231637)
            } else if (Manifest.permission.POST_NOTIFICATIONS == permission && Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
                labelView.setText(getContext().getString(R.string.permission_name_POST_NOTIFICATIONS))
                iconView.setImageResource(2131231638)
            } else if (Manifest.permission.BODY_SENSORS_BACKGROUND == permission) {
                labelView.setText(getContext().getString(R.string.permission_name_BODY_SENSORS_BACKGROUND))
                iconView.setImageResource(
                    getContext().getPackageManager().getPermissionGroupInfo(group!!, 0).icon
                )
            } else {
                // Generic case: both label and icon come from the permission group's info; an
                // unknown group name makes getPermissionGroupInfo throw NameNotFoundException,
                // which is not caught here.
                labelView.setText(getContext().getString(getContext().getPackageManager().getPermissionGroupInfo(
                    group!!, 0).labelRes))
                iconView.setImageResource(getContext().getPackageManager()
                    .getPermissionGroupInfo(group, 0).icon)
            }

            // Computed again for each row; it gives the same result as the check above the loop.
            val rowIsNightMode = getContext().getResources().getConfiguration().uiMode and
                    Configuration.UI_MODE_NIGHT_MASK
            val rowIsNightModeFlag = (rowIsNightMode == Configuration.UI_MODE_NIGHT_YES)

            if (rowIsNightModeFlag) {
                if (darkColor != -1) {
                    iconView
                        .setColorFilter(darkColor, PorterDuff.Mode.SRC_ATOP)
                }
            } else {
                if (lightColor != -1) {
                    iconView
                        .setColorFilter(lightColor, PorterDuff.Mode.SRC_ATOP)
                }
            }

            (binding.permissionsLayout as LinearLayout).addView(rowLayout)
            // Records the group, or the permission name when there is no group, matching the two
            // checks in the skip test.
            seenPermissionGroup.add(group ?: permission)
        }

        val width: Int = getContext().getResources().getDisplayMetrics().widthPixels
        val height: Int = getContext().getResources().getDisplayMetrics().heightPixels

        // Portrait uses 86% of the width, otherwise 60%. Example: 1080 px portrait gives 1080 ×
        // 0.86 = 928.8, truncated to 928; 2400 px landscape gives 1440.
        if (width < height) {
            val window = getWindow()
            if (window != null) {
                val layoutParams = window.getAttributes()
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (width * 0.86).toInt()
                window.setAttributes(layoutParams)
            }
        } else {
            val window = getWindow()
            if (window != null) {
                val layoutParams = window.getAttributes()
                window.setGravity(Gravity.CENTER)
                layoutParams.width = (width * 0.60).toInt()
                window.setAttributes(layoutParams)
            }
        }
    }

    /**
     * Builds the exception with the resource's full name; getResourceName itself throws
     * Resources.NotFoundException for an unknown id.
     */
    private fun missingViewError(view: View, id: Int): NullPointerException =
        NullPointerException("Missing required view with ID: " + view.getResources().getResourceName(id))
}
