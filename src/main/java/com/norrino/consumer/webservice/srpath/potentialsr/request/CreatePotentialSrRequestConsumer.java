/*
 * Consumer section of a potential service request, built from a NewProject together with a city
 * and state supplied separately. Name, email, phone and postal code are copied from the project.
 * The single address line is split into two lines. The two marketing flags are fixed by the
 * constructor and cannot be changed afterwards.
 */
package com.norrino.consumer.webservice.srpath.potentialsr.request;

import com.norrino.consumer.entity.NewProject;

public class CreatePotentialSrRequestConsumer {
    private final String addressLine1;
    private final boolean alMarketingOptIn;
    private final String city;
    private final String email;
    private final String firstName;
    private final String lastName;
    private final boolean marketingOptIn;
    private final String postalCode;
    private final String state;
    /**
     * Stays null unless the project has an address line and a positive address id.
     */
    private Long addressId;
    private String addressLine2;
    private String phone;

    /**
     * userProjectInfo must be non-null; city and state are stored as given, null included.
     */
    public CreatePotentialSrRequestConsumer(NewProject userProjectInfo, String city, String state) {
        this.postalCode = userProjectInfo.getPostalCode();
        this.firstName = userProjectInfo.getFirstName();
        this.lastName = userProjectInfo.getLastName();
        this.email = userProjectInfo.getEmail();
        this.phone = userProjectInfo.getPhoneNumber();
        this.city = city;
        this.state = state;
        this.marketingOptIn = false;
        this.alMarketingOptIn = true;

        if (userProjectInfo.getAddressLine() != null) {
            // the address line holds line 1 and an optional line 2 separated by a newline
            String[] addresses = userProjectInfo.getAddressLine().split("\n");
            this.addressLine1 = addresses[0];
            if (addresses.length > 1){
                this.addressLine2 = addresses[1];
            }
            // The id is checked only when an address line exists; zero or a negative id leaves
            // addressId null.
            if (userProjectInfo.getAddressID() > 0) {
                this.addressId = userProjectInfo.getAddressID();
            }
        } else {
            // Both branches must assign the final addressLine1, which is why null is set
            // explicitly here.
            this.addressLine1 = null;
            this.addressLine2 = null;
        }
    }

    public Long getAddressId() {
        return addressId;
    }

    public String getAddressLine1() {
        return addressLine1;
    }

    public String getAddressLine2() {
        return addressLine2;
    }

    public String getCity() {
        return city;
    }

    public String getEmail() {
        return email;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getPhone() {
        return phone;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getState() {
        return state;
    }

    public boolean isAlMarketingOptIn() {
        return alMarketingOptIn;
    }

    public boolean isMarketingOptIn() {
        return marketingOptIn;
    }
}
