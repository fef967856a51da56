/*
 * Fills the device-permission dialog with a title, message and icon chosen from the view model's
 * permissionType, and forwards taps on the settings area to the model. executeBindings observes
 * the model's permissionType LiveData in slot 0, so a change there reaches onFieldChange, sets 0x1
 * and triggers another pass. A new model sets 0x2, and the next pass swaps which LiveData is
 * observed. Within a pass, the low three flags decide whether the type is read at all, and higher
 * bits derived from the type choose between camera resources and a location-or-notification
 * branch.
 */
package com.lantalix.guardian.authenticator.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.evnorio.bsa.mcm.R;
import com.lantalix.guardian.authenticator.domain.constants.Constants;
import com.lantalix.guardian.authenticator.generated.callback.OnClickListener;
import com.lantalix.guardian.authenticator.presentation.view.permission.DevicePermissionDialogViewModel;

public class DialogDevicePermissionBindingImpl extends DialogDevicePermissionBinding  implements OnClickListener.Listener {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    // 0x1: permission type changed, 0x2: view model changed, 0x4: initial bind
    public long mDirtyFlags = -1L;
    @Nullable
    public final OnClickListener mCallback1;

    static {
        // Lists indexes 5 to 8. Indexes 0 to 4, the root, image, title, message and settings area,
        // are found by view tag.
        sViewsWithIds.put(R.id.layout_wrapper, 5);
        sViewsWithIds.put(R.id.title_text, 6);
        sViewsWithIds.put(R.id.permission_setting_text, 7);
        sViewsWithIds.put(R.id.layout_box_first, 8);
    }

    private DialogDevicePermissionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means observed slot 0 holds the view model's permissionType.
        // onFieldChange() sets 0x1 when it changes.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[4]
            , (AppCompatImageView) bindings[1]
            , (ConstraintLayout) bindings[8]
            , (ConstraintLayout) bindings[0]
            , (ConstraintLayout) bindings[5]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[3]
            , (AppCompatTextView) bindings[6]
            );
        this.settingsLayout.setTag(null);
        this.permissionImage.setTag(null);
        this.rootLayout.setTag(null);
        this.titleText.setTag(null);
        this.messageText.setTag(null);
        root.setTag(R.id.dataBinding, this);
        // The only click callback. Its source id is never checked in _internalCallbackOnClick.
        mCallback1 = new OnClickListener(this, 1);
        synchronized(this) {
            // 0x4 makes the first executeBindings() attach the settings listener and fill all three views.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId) {
        // Reads the model at click time, so a null model makes the tap a no-op. setValue needs the
        // main thread, which click callbacks run on.
        DevicePermissionDialogViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.settingsClicked.setValue(Boolean.TRUE);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        DevicePermissionDialogViewModel viewModel = mViewModel;
        long permissionFlags = dirtyFlags & 0x7L;
        Constants.PermissionTypes permissionType;
        boolean isTypeCamera;
        if (permissionFlags != 0L) {
            MutableLiveData<Constants.PermissionTypes> viewModelPermissionType;
            if (viewModel != null) {
                viewModelPermissionType = viewModel.permissionType;
            } else {
                viewModelPermissionType = null;
            }
            // Replaces whatever slot 0 observed with the current model's LiveData. When the model
            // is null, the slot stops observing anything.
            updateLiveDataRegistration(0, viewModelPermissionType);
            if (viewModelPermissionType != null) {
                // getValue can return null before the LiveData holds a value. A null type counts
                // as neither CAMERA nor LOCATION.
                permissionType = viewModelPermissionType.getValue();
            } else {
                permissionType = null;
            }
            isTypeCamera = permissionType == Constants.PermissionTypes.CAMERA;
            if (permissionFlags != 0L) {
                // Non-camera types add 0x8 (message), 0x80 (icon) and 0x2000 (title), which
                // together make the 0x2088 mask tested below. The camera bits never match that
                // mask, so the camera case skips the next branch.
                if (isTypeCamera) {
                    dirtyFlags = dirtyFlags | 0x10L | 0x100L | 0x4000L;
                } else {
                    dirtyFlags = dirtyFlags | 0x8L | 0x80L | 0x2000L;
                }
            }
        } else {
            permissionType = null;
            isTypeCamera = false;
        }
        String locationOrNotificationTitle;
        String locationOrNotificationMessage;
        Drawable locationOrNotificationDrawable;
        // Example: LOCATION with start flags 0x4 becomes 0x4 | 0x8 | 0x80 | 0x2000 = 0x208C, which
        // passes this test. CAMERA, or a pass with none of 0x7, leaves all three values null.
        if ((dirtyFlags & 0x2088L) != 0L) {
            // Any type other than LOCATION, including null, falls to the notification title,
            // message and icon.
            boolean isTypeLocation = permissionType == Constants.PermissionTypes.LOCATION;
            if ((dirtyFlags & 0x2000L) != 0L) {
                dirtyFlags |= isTypeLocation ? 0x40L : 0x20L;
            }
            if ((dirtyFlags & 0x8L) != 0L) {
                dirtyFlags |= isTypeLocation ? 0x400L : 0x200L;
            }
            if ((dirtyFlags & 0x80L) != 0L) {
                dirtyFlags |= isTypeLocation ? 0x1000L : 0x800L;
            }
            // Each resource is loaded through the Resources or Context of the view that will show
            // it.
            locationOrNotificationTitle = (dirtyFlags & 0x2000L) != 0L
                    ? titleText.getResources()
                    .getString(isTypeLocation ? R.string.permission_location : R.string.permission_notification) : null;
            locationOrNotificationMessage = (dirtyFlags & 0x8L) != 0L
                    ? messageText.getResources()
                    .getString(isTypeLocation ? R.string.message_permission_location_exp
                    : R.string.message_permission_notification_exp) : null;
            if ((dirtyFlags & 0x80L) != 0L) {
                locationOrNotificationDrawable = AppCompatResources.getDrawable(permissionImage.getContext(),
                        isTypeLocation ? R.drawable.ic_perm_location : R.drawable.ic_perm_notice);
            } else {
                locationOrNotificationDrawable = null;
            }
        } else {
            locationOrNotificationTitle = null;
            locationOrNotificationMessage = null;
            locationOrNotificationDrawable = null;
        }
        // Covers the same three bits as permissionFlags, so views are set exactly when the type
        // was read above.
        long bindFlags = dirtyFlags & 0x7L;
        String message;
        String title;
        Drawable drawable;
        if (bindFlags != 0L) {
            // CAMERA loads its three resources directly; every other type reuses the values picked
            // above. Example: with CAMERA the dialog shows permission_camera,
            // message_permission_camera_exp and ic_perm_camera.
            message = isTypeCamera ? messageText.getResources().getString(R.string.message_permission_camera_exp) : locationOrNotificationMessage;
            drawable = isTypeCamera ? AppCompatResources.getDrawable(permissionImage.getContext(), R.drawable.ic_perm_camera) : locationOrNotificationDrawable;
            title = isTypeCamera ? titleText.getResources().getString(R.string.permission_camera) : locationOrNotificationTitle;
        } else {
            title = null;
            message = null;
            drawable = null;
        }
        // Only the constructor and invalidateAll set 0x4, so a type or model change does not
        // re-attach the settings listener.
        if ((dirtyFlags & 0x4L) != 0L) {
            this.settingsLayout.setOnClickListener(mCallback1);
        }
        if (bindFlags != 0L) {
            // All three views are rewritten together whenever any of 0x1, 0x2 or 0x4 is set, even
            // if only one source changed.
            this.permissionImage.setImageDrawable(drawable);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.messageText, message);
        }
    }

    public DialogDevicePermissionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots cover indexes 0 to 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Resetting to 0x4 both re-attaches the listener and re-reads the type on the next
            // pass.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (variableId != 3) {
            return false;
        }
        setViewModel((DevicePermissionDialogViewModel) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        // Slot 0 holds the model's permissionType, and other slots are ignored. A report with
        // fieldId 0 marks 0x1, and returning true lets the base class schedule a rebind.
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void setViewModel(@Nullable DevicePermissionDialogViewModel viewModel) {
        // 0x2 makes the next executeBindings() observe the new model's permissionType instead of the old one's.
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 3 matches the id that setVariable accepts.
        notifyPropertyChanged(3);
        requestRebind();
    }
}
