// Stand-in for the QappCore component's logged user (the type of QappCore's LOGGEDUSER): the user
// that the host logged in, by ID.
package QappCore;

import com.progamma.IDVariant;

public class Utente
{
	private final IDVariant IDUTENTE;

	public Utente(IDVariant idUtente)
	{
		IDUTENTE = new IDVariant(idUtente);
	}

	public IDVariant getIDUTENTE()
	{
		return IDUTENTE;
	}
}
