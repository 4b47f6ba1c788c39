// Stand-in for the Google Mediation Test Suite's R8-merged holder (not served); ButtonViewHolder
// only keeps it as the owner of the register-test-device row.
package ads.testsuite

class TestSuiteHolder() {
    /** The list that made the register-test-device row, and the R8 kind (21). */
    constructor(owner: Any?, kind: Int) : this()

    /** The consent source of the measurement kinds of app/database/BackgroundJob (27). */
    constructor(kind: Int) : this()
}
