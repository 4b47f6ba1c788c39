/*
 * Supplies the CreationExtras that a ViewModel factory reads, taken lazily from a
 * ViewModelStoreOwner held in a kotlin.Lazy. invoke is the Function0 entry point and hands off to
 * provideCreationExtras. That method resolves the lazy owner and returns the owner's default
 * creation extras when the owner also implements HasDefaultViewModelProviderFactory. Every kind
 * value, including any outside 0 to 13, takes the same steps, so kind never changes the result.
 * The owner is resolved on each invoke, never in the constructor.
 */
package app.equalizer.ui;

import kotlin.jvm.functions.Function0;

/**
 * A Kotlin Lambda of arity 0, so it can be passed wherever a Function0 returning the extras is
 * expected.
 */
public final class CreationExtrasProvider extends kotlin.jvm.internal.Lambda implements Function0 {
    /**
     * Stored unchanged from the constructor; both switches read it, but every branch runs
     * identical code.
     */
    public final int kind;
    /**
     * getValue runs the Lazy initializer on its first call and returns the cached value after
     * that. Building this object therefore does not create the owner; the first invoke does.
     */
    public final kotlin.Lazy owner;

    public CreationExtrasProvider(kotlin.Lazy owner, int kind) {
        // Arity 0 tells the Kotlin runtime that this lambda takes no parameters, which matches
        // Function0.
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Produces the extras in three steps: resolve the owner, test whether it has a default
     * factory, and return that factory's extras or the Empty singleton. The Lazy is read fresh on
     * every call and nothing is cached here, so a later call can return different extras if the
     * owner's extras change.
     */
    public final androidx.lifecycle.viewmodel.CreationExtras provideCreationExtras() {
        int kind = this.kind;
        // Starts as null so that the ternary in each branch falls back to CreationExtras.Empty
        // whenever the instanceof test below fails.
        androidx.lifecycle.HasDefaultViewModelProviderFactory factoryOwner = null;
        kotlin.Lazy owner = this.owner;
        // For example, kind 3 and kind 99 reach the same cast, the same instanceof test and the
        // same return. They yield identical extras for the same owner.
        switch (kind) {
            case 0:
                {
                    // The cast is only checked at run time. If the Lazy holds something that is
                    // not a ViewModelStoreOwner, this line throws ClassCastException before any
                    // extras are read. If the Lazy yields null, the cast passes, instanceof is
                    // false and Empty is returned.
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    // Only owners that also supply a default factory carry creation extras; any
                    // other store owner yields CreationExtras.Empty rather than null, so callers
                    // never get null.
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        // This cast cannot fail, because the instanceof check just above has
                        // already passed.
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // Same steps as case 0: resolve the owner, test it for a default factory, then return
            // its extras or Empty.
            case 1:
                {
                    // Each case declares its own storeOwner inside its braces, so the names do not
                    // clash across cases. factoryOwner is shared but is written at most once per
                    // call.
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 2:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // The cases from here to 13 repeat the same three steps. A change made to one branch
            // must be made to all of them, or to the default, for kinds to keep behaving alike.
            case 3:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 4:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // An owner that is only a ViewModelStoreOwner, with no default factory, reaches Empty
            // on this branch as on every other.
            case 5:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 6:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 7:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // The getValue call here is the same Lazy access as in the other branches, so only the
            // first call of any kind pays for initialization.
            case 8:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 9:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 10:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // Identical to the earlier branches; the kind value picks a branch but not a
            // behaviour.
            case 11:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            case 12:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // The last numbered case. Nothing distinguishes it from the default below.
            case 13:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
            // Any kind outside 0 to 13, negative values included, lands here and gives the same
            // result as the numbered cases.
            default:
                {
                    androidx.lifecycle.ViewModelStoreOwner storeOwner = (androidx.lifecycle.ViewModelStoreOwner) owner.getValue();
                    if (storeOwner instanceof androidx.lifecycle.HasDefaultViewModelProviderFactory) {
                        factoryOwner = (androidx.lifecycle.HasDefaultViewModelProviderFactory) storeOwner;
                    }
                    // Returns the owner's extras as they are, or the shared Empty instance, which
                    // carries no keys.
                    return factoryOwner != null ? factoryOwner.getDefaultViewModelCreationExtras() : androidx.lifecycle.viewmodel.CreationExtras.Empty.INSTANCE;
                }
        }
    }

    /**
     * The Function0 entry point. Its Object result is always whatever provideCreationExtras
     * returns.
     */
    @Override
    public final Object invoke() {
        // Every case and the default call the same method, so the value of kind cannot change what
        // invoke returns.
        switch (this.kind) {
            case 0:
                return provideCreationExtras();
            case 1:
                return provideCreationExtras();
            case 2:
                return provideCreationExtras();
            case 3:
                return provideCreationExtras();
            case 4:
                return provideCreationExtras();
            case 5:
                return provideCreationExtras();
            case 6:
                return provideCreationExtras();
            case 7:
                return provideCreationExtras();
            case 8:
                return provideCreationExtras();
            case 9:
                return provideCreationExtras();
            case 10:
                return provideCreationExtras();
            case 11:
                return provideCreationExtras();
            case 12:
                return provideCreationExtras();
            case 13:
                return provideCreationExtras();
            default:
                return provideCreationExtras();
        }
    }
}
