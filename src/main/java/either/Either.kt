package either

/** The result of an ad load: an EitherLeft error or an EitherRight ad. */
sealed class Either<out L, out R>
