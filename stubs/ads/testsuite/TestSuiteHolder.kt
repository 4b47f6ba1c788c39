// Stand-in for the Google Mediation Test Suite's R8-merged holder (not served); ButtonViewHolder
// only keeps it as the owner of the register-test-device row.
package ads.testsuite

class TestSuiteHolder
