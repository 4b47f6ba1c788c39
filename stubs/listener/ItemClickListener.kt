// Stands in for the R8-renamed type (listener.ItemClickListener) that ChainedFunction's mode 1
// hands to its function before turning the result into text; no file shows its members.
package listener

interface ItemClickListener
