/*
 * Turns a user-profile form model into a group of update requests, adding a request only for
 * fields whose tracked values report a change. A password change needs both password fields
 * non-empty after trimming and both changed; name data is sent if any of first name, year of birth
 * or gender changed; the send-info flag gets its own request. It then reports whether any request
 * is pending and flags the group for password validation when any request is pending or ready.
 */
package app.profile;

import app.binding.ChangeTrackedValue;
import app.core.log.Logger2;
import app.time.StringUtils2;

import io.reactivex.functions.Function;

import com.rensavel.weathereyeandroid.unified.ui.binding.model.UserProfileBindingModel;

import java.util.Arrays;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class UserProfileRequestMapper implements Function {
    /**
     * Passes all three current values, changed or not, to the block when at least one changed; for
     * example, if only gender changed, first name and year of birth are still sent as they are
     * now.
     */
    public final void addAnyOfIfUpdated(final ProfileRequestGroup requests, final ChangeTrackedValue i1, final ChangeTrackedValue i2, final ChangeTrackedValue i3, final Function3 block) {
        boolean updated1 = i1.isUpdated();
        boolean updated2 = i2.isUpdated();
        String message = String.format("RequestMapper.AddAnyOf i1.updated:%b i2.updated:%b i3.updated:%b", Arrays.copyOf(new Object[]{updated1, updated2, i3.isUpdated()}, 3));
        Logger2.getInstance().info("LrUpdateAccountObservableBuilder", message);
        if(i1.isUpdated() || i2.isUpdated() || i3.isUpdated()) {
            Object value1 = i1.get();
            Object value2 = i2.get();
            Object value3 = i3.get();
            requests.addRequest((ProfileRequest) block.e0(value1, value2, value3));
        }
    }

    @Override
    public Object apply(Object o) {
        return this.mapModel((UserProfileBindingModel) o);
    }

    /**
     * Both values must be changed; a change to only one of them adds nothing.
     */
    public final void addCoupleIfUpdated(final ProfileRequestGroup requests, final ChangeTrackedValue i1, final ChangeTrackedValue i2, final Function2 block) {
        String message = String.format("RequestMapper.addCouple i1.updated:%b i2.updated:%b", Arrays.copyOf(new Object[]{i1.isUpdated(), i2.isUpdated()}, 2));
        Logger2.getInstance().info("LrUpdateAccountObservableBuilder", message);
        if(i1.isUpdated() && i2.isUpdated()) {
            requests.addRequest((ProfileRequest) block.invoke(i1.get(), i2.get()));
        }
    }

    public final void addSingleIfUpdated(final ProfileRequestGroup requests, final ChangeTrackedValue input, final Function1 block) {
        Logger2.getInstance().info("LrUpdateAccountObservableBuilder", "RequestMapper.addSingle input.updated:" + input.isUpdated());
        if(input.isUpdated()) {
            requests.addRequest((ProfileRequest) block.invoke(input.get()));
        }
    }

    public ProfileRequestGroup mapModel(final UserProfileBindingModel model) {
        Logger2.getInstance().info("LrUpdateAccountObservableBuilder", "RequestMapper.apply");
        // Requests are added in a fixed order: password first, then name data, then send-info.
        ProfileRequestGroup requests = new ProfileRequestGroup("manageRequest", new Object());
        boolean requiresValidation = false;
        String password = (String) model.getPassword().get();
        if(password != null) {
            password = password.trim();
        }
        // The trimmed copies are used only for these checks; the request below is built from the
        // untrimmed values returned by get().
        if(StringUtils2.isNotEmpty(password)) {
            String newPassword = (String) model.getNewPassword().get();
            if(newPassword != null) {
                newPassword = newPassword.trim();
            }
            if(StringUtils2.isNotEmpty(newPassword)) {
                this.addCoupleIfUpdated(requests, model.getPassword(), model.getNewPassword(), PasswordChangeFactory.INSTANCE);
            }
        }
        this.addAnyOfIfUpdated(requests, model.getFirstName(), model.getYearOfBirth(), model.getGender(), NameRequestFactory.INSTANCE);
        this.addSingleIfUpdated(requests, model.getSendInfoChecked(), SendInfoRequestFactory.INSTANCE);
        boolean anyPending = false;
        for(Object request: requests) {
            if(((ProfileRequest) request).isPending()) {
                anyPending = true;
                break;
            }
        }
        // The group is told whether anything is pending before the validation flag is computed and
        // set.
        requests.onStateChanged(anyPending);
        for(Object request: requests) {
            if(((ProfileRequest) request).isPending()) {
                requiresValidation = true;
                break;
            }
        }
        // Validation is required if any request is pending or, failing that, any is ready; for
        // example, one ready request and no pending one still sets it to true.
        if(!requiresValidation) {
            for(Object request: requests) {
                if(((ProfileRequest) request).isReady()) {
                    requiresValidation = true;
                    break;
                }
            }
        }
        requests.setPasswordValidationRequired(requiresValidation);
        Logger2.getInstance().info("LrUpdateAccountObservableBuilder", "RequestMapper.apply requests.requiresPasswordValidation:" + requests.isPasswordValidationRequired());
        return requests;
    }
}
