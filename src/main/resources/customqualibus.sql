-- Schema of the CustomQualibus database of the survey module (H2, MODE=MSSQLServer).
-- Generated from the GetDOMD_<Class>() metadata of the document classes: the table is the
-- class DBCode, each non-transient property with a DBCode is a column, and PK marks the key.
-- Runs on every start, so every statement is create table if not exists.

-- Answer
create table if not exists QSU_ANSWERS (
  ANSWERID varchar(20) primary key,
  ANSWESURVEID varchar(20),
  ANSWEQUESTID varchar(20),
  ANSWERTEXTAN varchar(1000),
  ANSWEPOSSIID varchar(20)
);

-- AnswersDependsOn
create table if not exists QSU_ANSWER_DEPENDS_ON (
  ID varchar(20) primary key,
  QUESTION_ID varchar(20),
  DEPENDS_ON_QUESTION_ID varchar(20),
  DEPENDS_ON_POSSIBLE_ANSWER_ID varchar(20),
  POSSIBLE_ANSWER_ID varchar(20)
);

-- DateAnswer (subclass of Answer)
create table if not exists QSU_DATE_ANSWERS (
  DATEANSWERID varchar(20) primary key,
  DATEANSWER timestamp
);

-- Decision
create table if not exists QSU_DECISIONS (
  DECISIONID varchar(20) primary key,
  DECISIDESCRI varchar(100),
  DECISISEQUEN int,
  DECISIACTIVE int,
  DECISITEMPLA int
);

-- SurveyDecisionLink
create table if not exists QSU_DECISION_LINKS (
  SURDECLIID varchar(20) primary key,
  SURDECLISUID varchar(20),
  SURDECLIDEID varchar(20)
);

-- SurveyEdition
create table if not exists QSU_EDITIONS (
  SURVEEDITIID varchar(20) primary key,
  SURVEDISURID varchar(20),
  SURVEDITTITL varchar(150),
  SURVEDITDATE timestamp,
  SURVEDITNOTE varchar(5000),
  SURVEDITACTI int
);

-- IntegerAnswer (subclass of Answer)
create table if not exists QSU_INTEGER_ANSWERS (
  INTEGANSWEID varchar(20) primary key,
  INTEGEANSWER int
);

-- MultipleChoiceAnswer (subclass of Answer)
create table if not exists QSU_MULTIPLE_CHOICE_ANSWERS (
  MULTCHOANSID varchar(20) primary key,
  MULCHOANPOID varchar(20)
);

-- Plan
create table if not exists QSU_PLANS (
  PLANID varchar(20) primary key,
  PLANACTIVE int,
  PLANSURVEYID varchar(20),
  PLANDISTRIBU int,
  PLANNOTES varchar(5000),
  PLANLASTSUBM timestamp,
  PLANNEXTSUBM timestamp,
  PLANTEMPEXPR varchar(1000),
  PLANTITLE varchar(50),
  PLACREDATTIM timestamp,
  PLANCREATEBY varchar(20),
  PLALASMODATI timestamp,
  PLANLASMODBY varchar(20),
  PLANAUTHLEVE int
);

-- Possibleanswer
create table if not exists QSU_POSSIBLE_ANSWERS (
  POSSIBLEANID varchar(20) primary key,
  POSSIBLETEXT varchar(200),
  POSSIBLVALUE int,
  POSSIBSEQUEN int,
  POSSIBACTIVE int,
  POSSIQUESTID varchar(20),
  POSSIBTEMPLA int,
  NEXT_QUESTIONID varchar(20)
);

-- Question
create table if not exists QSU_QUESTIONS (
  QUESTIONID varchar(20) primary key,
  QUESTSURVEID varchar(20),
  QUESTIQUEST1 int,
  QUESTISEQUEN int,
  QUESTIACTIVE int,
  QUESTIQUESTI varchar(1000000),
  QUESTIWEIGHT int,
  QUESTIOOWNER int,
  QUESTIMANDAT int,
  QUESTITEMPLA int,
  NEXTQUESTIID varchar(20)
);

-- Recipient
create table if not exists QSU_RECIPIENTS (
  RECIPIENTID varchar(20) primary key,
  RECIPIENTYPE varchar(50),
  RECIPQUALIID int
);

-- Resultcriteria
create table if not exists QSU_RESULT_CRITERIA (
  RESULTCRITID varchar(20) primary key,
  RESULSURVEID varchar(20),
  RESULTCRIMIN int,
  RESULTCRIMAX int,
  RESULTDESCRI varchar(100),
  RESULTCNOTES varchar(250),
  RESULTCCOLOR int,
  RESULDECISID varchar(20),
  RESULTTEMPLA int
);

-- Revision
create table if not exists QSU_REVISIONS (
  REVISIONID varchar(20) primary key,
  REVISSURVEID varchar(20),
  REVISINUMBER int,
  REVISIONDATE timestamp,
  REVISIONOTES varchar(1000)
);

-- Survey
create table if not exists QSU_SURVEYS (
  SURVEYID varchar(20) primary key,
  SURVESURVEID varchar(20),
  SURVEYDATETI timestamp,
  SURVERECIOLD int,
  SURVEYSUBMIT timestamp,
  SURVEYRESULT int,
  SURVEYNOTES varchar(5000),
  SURVEEDITIID varchar(20),
  SURVERECIPID varchar(20),
  SURVLASTREMA timestamp
);

-- SyncSetting
create table if not exists QSU_SYNC_SETTINGS (
  SYNCSETTINGID varchar(20) primary key,
  SYNCSETTINSERVERMODE int,
  SYNCSETTISYNCSERVURL varchar(150),
  SYNCSETTILASTSYNCEON timestamp
);

-- Surveytemplate
create table if not exists QSU_TEMPLATES (
  SURVEYTEMPID varchar(20) primary key,
  SURVEYTETYPE int,
  SURVEYTTITLE varchar(100),
  SURVEYACTIVE int,
  SURVEYANONYM int,
  SURCREDATTIM timestamp,
  SURVECREATBY varchar(20),
  SURLASMODATI timestamp,
  SURVLASMODBY varchar(20),
  SURVAUTHLEVE int,
  SURVEVALNOTE varchar(5000),
  SUALEVFOEASU int,
  SURVINTENAME varchar(100),
  SURVEYTEMPLA int,
  SURVREVINUMB int,
  SURVRELEDATE timestamp,
  SURVREVINOTE varchar(1000),
  SURKIORESINT int,
  SURKIOIDLINT int,
  SURKIOENARES int,
  SURKIOENIDDE int,
  KIOSK_CUSTOM_THEME varchar(20),
  SURVEYWELCOM varchar(500),
  SURVEYTHANKS varchar(500),
  SURVEMAIBODY varchar(1000000),
  SUBMIT_WEBHOOK_ADDRESS varchar(500),
  SURVEYINTTYPE varchar(50),
  ENDSURVEYEMAIL int
);

-- SurveyTemplateDecisionLink
create table if not exists QSU_TEMPLATE_DECISION_LINKS (
  SURTEMDELIID varchar(20) primary key,
  SUTEDELISUID varchar(20),
  SUTEDELIDEID varchar(20)
);

-- TextAnswer (subclass of Answer)
create table if not exists QSU_TEXT_ANSWERS (
  TEXTANSWERID varchar(20) primary key,
  TEXTANSWTEXT varchar(1000)
);

-- Translation
create table if not exists QSU_TRANSLATION (
  TRANSLATIOID varchar(20) primary key,
  TRANSLLANGUA varchar(3),
  TRANORISTRID varchar(20),
  TRANSLATION1 varchar(1000000),
  TRANSPECPROP varchar(50)
);
