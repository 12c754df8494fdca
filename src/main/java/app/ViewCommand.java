/*
 * Interface for an action run on an Android view with an argument object. The nested argument
 * classes are empty subclasses of one common base.
 */
package app;

import android.view.View;

public interface ViewCommand {

    public static abstract class CommandArguments {
    }

    final class SetProgressArguments extends CommandArguments {
    }

    final class MoveHtmlArguments extends CommandArguments {
    }

    final class SetTextArguments extends CommandArguments {
    }

    final class SetSelectionArguments extends CommandArguments {
    }

    final class MoveAtGranularityArguments extends CommandArguments {
    }

    final class ScrollToPositionArguments extends CommandArguments {
    }

    final class MoveWindowArguments extends CommandArguments {
    }

    /**
     * Takes the common base type, so any of the nested argument kinds can be passed.
     */
    boolean perform(View view, CommandArguments arguments);
}
