// Lottie's network cache FileExtension under the name app/wrapper/MultiWrapper uses.
package app.wrapper

typealias FileExtension = com.airbnb.lottie.network.FileExtension
