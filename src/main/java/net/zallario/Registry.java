/*
 * Component subclass with no fields of its own, built either with or without an int type argument.
 */
package net.zallario;

import java.util.HashMap;

public final class Registry extends Component {
    public Registry() {

    }

    public Registry(int type) {
        if (type != 1) {
            new HashMap<>();
        }
    }
}
