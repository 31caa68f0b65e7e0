// Stand-in for the NESToolbox temporal expression (NESToolbox.TemporalExpression): a rule that
// gives dates, with a description and a JSON form that TEFactory reads back.
package NESToolbox;

import com.progamma.IDArray;
import com.progamma.IDVariant;

public abstract class TemporalExpression
{
	/** Up to count dates of the rule, the first on or after from (an empty from means today). */
	public abstract IDArray getNextDates(IDVariant count, IDVariant from);

	/** The rule in words (Italian). */
	public abstract IDVariant getDescription();

	/** The rule as JSON, for TEFactory.createFromJson. */
	public abstract IDVariant toJson();
}
