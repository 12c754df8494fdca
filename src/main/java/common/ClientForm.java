package common;

import java.util.Date;

import support.Country;

/** The buyer's data as the send-receipt form collects it. */
public class ClientForm {

    public String fullName;
    public String email;
    public Date birthdate;
    public String documentNumber;
    public String address;
    public Country country;
    public String city;
    public String province;
    public String zipCode;
    public String phone;

    /** The outcome of checking a form: valid, or the first field in error. */
    public interface ValidationCallback {

        void onValid();

        void onNameError();

        void onEmailError();
    }
}
