// Stand-in for Google's transport payload encoding (R8 name encoding.PayloadEncoding), e.g. "json".
package encoding

class PayloadEncoding(val name: String)
