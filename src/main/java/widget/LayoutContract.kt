package widget

/**
 * What app/base2/BaseConstraintLayout implements. The base leaves this contract's methods to its
 * subclasses and no file calls one, so it has no members here.
 */
interface LayoutContract
