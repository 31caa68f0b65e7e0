-- Tables of the QappCore component stand-in, kept in the Qualibus database (the citizens of Privati are its CIT_ANAGRAFICA)
create table if not exists QAPP_WEB (ID_APPLICAZIONE int primary key, NOME varchar(100));
create table if not exists QAPP_DATA (
	ID_QAPP_DATA int primary key,
	GUID varchar(40),
	STYLE_ID varchar(100),
	ID_KORD int,
	MAIN_ID varchar(50),
	ID_APPLICAZIONE int,
	DATA timestamp,
	ATTIVO varchar(1),
	DESCRIZIONE varchar(1000),
	DETTAGLIO varchar(2000),
	PRIVATE_DATA varchar(8000),
	PUBLIC_DATA varchar(8000),
	TITOLO varchar(200),
	NOTE varchar(2000),
	URL varchar(1000),
	ICONA varchar(200),
	COLORE varchar(20),
	PRIORITA int,
	STATO varchar(50),
	DATA_INIZIO timestamp,
	DATA_FINE timestamp,
	DATA_SCADENZA timestamp,
	ID_UTENTE varchar(50),
	DATA_CREAZIONE timestamp,
	ID_UTENTE_MODIFICA varchar(50),
	DATA_MODIFICA timestamp,
	GUID_PADRE varchar(40),
	LINGUA varchar(10),
	ID_ESTERNO varchar(100),
	SEQUENZA int
);
create index if not exists QAPP_DATA_GUID on QAPP_DATA (GUID);
create table if not exists QAPP_LISTE_DISTR (ID_LISTA_DISTR int primary key, DESCRIZIONE varchar(200));
create table if not exists QAPP_RIGHE_LISTA_DISTR (ID_RIGA_LISTA int primary key, ID_LISTA_DISTR int not null, ID_DIPENDENTE int, ID_CONTATTO int);
create table if not exists QAPP_LOGIN_TOKENS (TOKEN varchar(20) primary key, ID_UTENTE varchar(50), COMANDO varchar(100), MAIN_ID varchar(100), LINGUA varchar(10));
