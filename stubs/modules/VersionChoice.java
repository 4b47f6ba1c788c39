// Stand-in for the module loader's choice: the versions found and the one picked (1 remote, -1 local).
package modules;

public final class VersionChoice {
    public int localVersion;
    public int remoteVersion;
    public int selection;

    public VersionChoice(int selection) {
        this.selection = selection;
    }
}
