-- ERP master data read by the survey module ("QualibusDB"); the module only reads it
create table if not exists PER_ANAGRAFICA (ID_DIPENDENTE int primary key, COGNOME varchar(100), NOME varchar(100), E_MAIL varchar(200));
create table if not exists GCF_ANAGRAFICA (ID_CONTO int primary key, RAGIONE_SOCIALE varchar(200));
create table if not exists GCF_CONTATTI (ID_CONTATTO int primary key, ID_CONTO int, COGNOME varchar(100), NOME varchar(100), RUOLO varchar(100), E_MAIL varchar(200));
create table if not exists CIT_ANAGRAFICA (ID_CITTADINO int primary key, COGNOME varchar(100), NOME varchar(100), E_MAIL varchar(200));
create table if not exists TAB_PARAMETRI_1 (DESCR_DITTA_1 varchar(200));
