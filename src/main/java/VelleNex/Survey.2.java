package VelleNex;

import com.progamma.IDConnection;
import com.progamma.IDVariant;
import com.progamma.IMDBObj;
import com.progamma.doc.DOMDObj;
import com.progamma.doc.IDCollection;
import com.progamma.doc.IDDocHelper;
import com.progamma.doc.IDDocument;

import java.util.HashMap;
import java.util.LinkedList;

public class Survey extends IDDocument
{
  // Property indexes
  public static int	SURVEY_VALUE120 =                                                 134;
  public static int	SURVEY_VALUE121 =                                                 135;
  public static int	SURVEY_VALUE122 =                                                 136;
  public static int	SURVEY_VALUE123 =                                                 137;
  public static int	SURVEY_VALUE124 =                                                 138;
  public static int	SURVEY_VALUE125 =                                                 139;
  public static int	SURVEY_VALUE126 =                                                 140;
  public static int	SURVEY_VALUE127 =                                                 141;
  public static int	SURVEY_VALUE128 =                                                 142;
  public static int	SURVEY_VALUE129 =                                                 143;
  public static int	SURVEY_VALUE130 =                                                 144;
  public static int	SURVEY_VALUE131 =                                                 145;
  public static int	SURVEY_VALUE132 =                                                 146;
  public static int	SURVEY_VALUE133 =                                                 147;
  public static int	SURVEY_VALUE134 =                                                 148;
  public static int	SURVEY_VALUE135 =                                                 149;
  public static int	SURVEY_VALUE136 =                                                 150;
  public static int	SURVEY_VALUE137 =                                                 151;
  public static int	SURVEY_VALUE138 =                                                 152;
  public static int	SURVEY_VALUE139 =                                                 153;
  public static int	SURVEY_VALUE140 =                                                 154;
  public static int	SURVEY_VALUE141 =                                                 155;
  public static int	SURVEY_VALUE142 =                                                 156;
  public static int	SURVEY_VALUE143 =                                                 157;
  public static int	SURVEY_VALUE144 =                                                 158;
  public static int	SURVEY_VALUE145 =                                                 159;
  public static int	SURVEY_VALUE146 =                                                 160;
  public static int	SURVEY_VALUE147 =                                                 161;
  public static int	SURVEY_VALUE148 =                                                 162;
  public static int	SURVEY_VALUE149 =                                                 163;
  public static int	SURVEY_VALUE150 =                                                 164;
  public static int	SURVEY_RECICOMPDESC =                                             165;
  public static int	SURVEY_FORMTOBEREDR =                                             166;

  /**
   * SetMainFrm allocates the property array with MAX_VARS + BASE_VARS slots.
   */
  public static int MAX_VARS = 166;
  public static int BASE_VARS = 0;


  // properties

  public IDVariant getVALUE120()								{ return (GetPropDirect(SURVEY_VALUE120)); }
  public void	   setVALUE120( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE120, NewValue, false); }

  public IDVariant getVALUE121()								{ return (GetPropDirect(SURVEY_VALUE121)); }
  public void	   setVALUE121( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE121, NewValue, false); }

  public IDVariant getVALUE122()								{ return (GetPropDirect(SURVEY_VALUE122)); }
  public void	   setVALUE122( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE122, NewValue, false); }

  public IDVariant getVALUE123()								{ return (GetPropDirect(SURVEY_VALUE123)); }
  public void	   setVALUE123( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE123, NewValue, false); }

  public IDVariant getVALUE124()								{ return (GetPropDirect(SURVEY_VALUE124)); }
  public void	   setVALUE124( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE124, NewValue, false); }

  public IDVariant getVALUE125()								{ return (GetPropDirect(SURVEY_VALUE125)); }
  public void	   setVALUE125( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE125, NewValue, false); }

  public IDVariant getVALUE126()								{ return (GetPropDirect(SURVEY_VALUE126)); }
  public void	   setVALUE126( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE126, NewValue, false); }

  public IDVariant getVALUE127()								{ return (GetPropDirect(SURVEY_VALUE127)); }
  public void	   setVALUE127( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE127, NewValue, false); }

  public IDVariant getVALUE128()								{ return (GetPropDirect(SURVEY_VALUE128)); }
  public void	   setVALUE128( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE128, NewValue, false); }

  public IDVariant getVALUE129()								{ return (GetPropDirect(SURVEY_VALUE129)); }
  public void	   setVALUE129( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE129, NewValue, false); }

  public IDVariant getVALUE130()								{ return (GetPropDirect(SURVEY_VALUE130)); }
  public void	   setVALUE130( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE130, NewValue, false); }

  public IDVariant getVALUE131()								{ return (GetPropDirect(SURVEY_VALUE131)); }
  public void	   setVALUE131( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE131, NewValue, false); }

  public IDVariant getVALUE132()								{ return (GetPropDirect(SURVEY_VALUE132)); }
  public void	   setVALUE132( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE132, NewValue, false); }

  public IDVariant getVALUE133()								{ return (GetPropDirect(SURVEY_VALUE133)); }
  public void	   setVALUE133( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE133, NewValue, false); }

  public IDVariant getVALUE134()								{ return (GetPropDirect(SURVEY_VALUE134)); }
  public void	   setVALUE134( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE134, NewValue, false); }

  public IDVariant getVALUE135()								{ return (GetPropDirect(SURVEY_VALUE135)); }
  public void	   setVALUE135( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE135, NewValue, false); }

  public IDVariant getVALUE136()								{ return (GetPropDirect(SURVEY_VALUE136)); }
  public void	   setVALUE136( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE136, NewValue, false); }

  public IDVariant getVALUE137()								{ return (GetPropDirect(SURVEY_VALUE137)); }
  public void	   setVALUE137( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE137, NewValue, false); }

  public IDVariant getVALUE138()								{ return (GetPropDirect(SURVEY_VALUE138)); }
  public void	   setVALUE138( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE138, NewValue, false); }

  public IDVariant getVALUE139()								{ return (GetPropDirect(SURVEY_VALUE139)); }
  public void	   setVALUE139( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE139, NewValue, false); }

  public IDVariant getVALUE140()								{ return (GetPropDirect(SURVEY_VALUE140)); }
  public void	   setVALUE140( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE140, NewValue, false); }

  public IDVariant getVALUE141()								{ return (GetPropDirect(SURVEY_VALUE141)); }
  public void	   setVALUE141( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE141, NewValue, false); }

  public IDVariant getVALUE142()								{ return (GetPropDirect(SURVEY_VALUE142)); }
  public void	   setVALUE142( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE142, NewValue, false); }

  public IDVariant getVALUE143()								{ return (GetPropDirect(SURVEY_VALUE143)); }
  public void	   setVALUE143( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE143, NewValue, false); }

  public IDVariant getVALUE144()								{ return (GetPropDirect(SURVEY_VALUE144)); }
  public void	   setVALUE144( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE144, NewValue, false); }

  public IDVariant getVALUE145()								{ return (GetPropDirect(SURVEY_VALUE145)); }
  public void	   setVALUE145( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE145, NewValue, false); }

  public IDVariant getVALUE146()								{ return (GetPropDirect(SURVEY_VALUE146)); }
  public void	   setVALUE146( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE146, NewValue, false); }

  public IDVariant getVALUE147()								{ return (GetPropDirect(SURVEY_VALUE147)); }
  public void	   setVALUE147( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE147, NewValue, false); }

  public IDVariant getVALUE148()								{ return (GetPropDirect(SURVEY_VALUE148)); }
  public void	   setVALUE148( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE148, NewValue, false); }

  public IDVariant getVALUE149()								{ return (GetPropDirect(SURVEY_VALUE149)); }
  public void	   setVALUE149( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE149, NewValue, false); }

  public IDVariant getVALUE150()								{ return (GetPropDirect(SURVEY_VALUE150)); }
  public void	   setVALUE150( IDVariant NewValue )			{ ChangePropDirect(SURVEY_VALUE150, NewValue, false); }

  public IDVariant getRECICOMPDESC()							{ return (GetPropDirect(SURVEY_RECICOMPDESC)); }
  public void	   setRECICOMPDESC( IDVariant NewValue )		{ ChangePropDirect(SURVEY_RECICOMPDESC, NewValue, false); }

  public IDVariant getFORMTOBEREDR()							{ return (GetPropDirect(SURVEY_FORMTOBEREDR)); }
  public void	   setFORMTOBEREDR( IDVariant NewValue )		{ ChangePropDirect(SURVEY_FORMTOBEREDR, NewValue, false); }


  // Survey

  public static void ImdbInit( IMDBObj imdb )
  {
  }

  /**
   * Leaves the main frame, store and property array unset. SetMainFrm must run before any property
   * getter or setter is used.
   */
  public Survey ()
  {
  }

  private MyWebEntryPoint MainFrm;
  private IMDBObj IMDB;

  /**
   * With a null main frame nothing is set up, and the property array stays unallocated until
   * SetMainFrm is called with one.
   */
  public Survey( MyWebEntryPoint w, IMDBObj imdb )
  {
    if (w!=null) {
      SetMainFrm( w, imdb );
    }
  }
  @Override
  public void SetMainFrm( Object mainfrm, Object imdb )
  {
    // True only when a non-null store is passed and either none is held yet or the new one reports
    // a larger DBSize. A store of smaller or equal size is ignored once one is held.
    boolean IMDBChanged = (imdb!=null) && ((this.IMDB==null) || (((IMDBObj)imdb).DBSize() > this.IMDB.DBSize()));
    // Setup runs on the first call that supplies a main frame, and again each time the store
    // grows. Every other call does nothing, so repeating a call with the same arguments has no
    // effect.
    if ((this.MainFrm==null) || IMDBChanged) {
      // The first main frame is kept for the life of the document. Later passes only replace the
      // store.
      if (this.MainFrm==null)
        this.MainFrm = (MyWebEntryPoint)mainfrm;
      this.IMDB = (IMDBObj)imdb;

      // The property array and metadata initialisation happen only once, so property values
      // already set survive a later store change.
      if (aVars==null) {
        aVars = new IDVariant[MAX_VARS + BASE_VARS];
        MyMDOInit.Initialize( this );
      }

      // Child documents are rebuilt on every pass. A reference taken from these fields before the
      // store grew still points at the old instance.
      SURVEYTEMPLA = new Surveytemplate( this.MainFrm, this.IMDB );
      MATCRESUCRIT = new Resultcriteria( this.MainFrm, this.IMDB );
      RECIPIENT    = new Recipient( this.MainFrm, this.IMDB );

      // set up collections associated with this document
      DOMDObj MD = GetMD();
      // Collection indexes are 1-based and the upper bound is inclusive.
      for (int i = 1; i <= MD.GetNumColl(); i++) {
        IDCollection c = GetCollByIndex(i);
        c.set_MainFrm(this.MainFrm);
        // This passes the raw argument. It equals this.IMDB here because that field was just
        // assigned from it.
        c.set_imdb(imdb);
      }

      // Children get the main frame again after construction. The base class is told last, after
      // children and collections are wired.
      SURVEYTEMPLA.SetMainFrm( this.MainFrm, this.IMDB );
      MATCRESUCRIT.SetMainFrm( this.MainFrm, this.IMDB );
      RECIPIENT.SetMainFrm( this.MainFrm, this.IMDB );
      super.SetMainFrm( mainfrm, imdb );
    }
  }
  public Object GetMainFrm() {
    return MainFrm;
  }
  /**
   * This and the other frame-based accessors below return null until a main frame is set.
   */
  public IDDocHelper GetDocHelper() {
    return (MainFrm!=null) ? MainFrm.DocHelper : null;
  }
  public Object GetIMDB() {
    return IMDB;
  }
  public void RefreshUI() {
    if (MainFrm!=null)
      MainFrm.set_RefreshUI( true );
  }
  public LinkedList GetModifiedList() {
    return (MainFrm!=null) ? MainFrm.DOModifiedList : null;
  }
  public HashMap GetSchemaCache() {
    return (MainFrm!=null) ? MainFrm.SchemaCache : null;
  }
  /**
   * Any failure from the custom connection object falls back to the base class connection. That
   * includes the exception thrown when no main frame is set.
   */
  @Override
  public IDConnection GetDBObj( boolean Open ) {
    try {
      return Open ? MainFrm.CustomQualibusObject.DBO() : MainFrm.CustomQualibusObject.GetDB();
    } catch (Exception e) {
      return super.GetDBObj(Open);
    }
  }

  public Surveytemplate SURVEYTEMPLA = null;
  private Resultcriteria MATCRESUCRIT = null;
  public Recipient RECIPIENT = null;

}
