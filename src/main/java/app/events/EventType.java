/*
 * Event kinds paired with the string each one prints as; toString returns that string, for example
 * "click" for CLICK.
 */
package app.events;

/**
 * Possible values: 'click', 'invitationAccept'.
 */

public enum EventType {

    CLICK("click"),
    INVITATION_ACCEPTED("invitationAccept");

    public final String value;

    EventType(String value) {
        this.value=value;
    }

    @Override
    public final String toString() {
        return value;
    }
}
