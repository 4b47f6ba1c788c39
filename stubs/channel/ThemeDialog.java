// Stand-in for a plug-in channel's result, which the call handler replies on.
package channel;

public interface ThemeDialog {
    void reply(Object result);
}
