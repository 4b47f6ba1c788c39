package requests

/** Stand-in for the billing client's query outcome (RequestCoroutine): the purchases or the failure. */
sealed class RequestResult

class Success(val data: Purchases) : RequestResult()

class Failure(val exception: Exception) : RequestResult()

/** The purchases a query found. */
class Purchases(val value: Any?)
