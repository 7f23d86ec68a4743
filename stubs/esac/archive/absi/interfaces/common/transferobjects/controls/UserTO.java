/*
 * Stand-in for the outside framework's user transfer object, which no registry serves: only the
 * members that this library calls.
 */
package esac.archive.absi.interfaces.common.transferobjects.controls;

import java.io.Serializable;

/**
 * Carries a user's name between layers.
 */
public class UserTO implements Serializable {

    private String userName;

    public String getUserName() {
        return userName;
    }

    public void setUserName(final String userName) {
        this.userName = userName;
    }
}
