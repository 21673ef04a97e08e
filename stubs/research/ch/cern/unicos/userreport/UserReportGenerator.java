// Stand-in for the host application's class of the same name: only the report type is kept.
package research.ch.cern.unicos.userreport;

public final class UserReportGenerator {

    public enum type {
        DATA, PROGRAM
    }

    private UserReportGenerator() {
    }
}
