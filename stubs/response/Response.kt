// Stand-in for the SDK response (not served) that db/RuntimeUtils.kt's transports make.
package response

class Response
