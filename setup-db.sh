#!/bin/bash
# Installs PostgreSQL 15 and pg_sphere from Debian (as root), starts the cluster, creates role and
# database hsa (password hsa) and loads src/main/resources/schema.sql. Safe to run again.
set -e
export PGOPTIONS="-c client_min_messages=warning"
cd "$(dirname "$0")"
if ! dpkg -s postgresql-15-pgsphere >/dev/null 2>&1; then
    apt-get update
    DEBIAN_FRONTEND=noninteractive apt-get install -y postgresql postgresql-15-pgsphere
fi
pg_ctlcluster 15 main start >/dev/null 2>&1 || pg_ctlcluster 15 main status >/dev/null
su postgres -c "psql -v ON_ERROR_STOP=1 -q" <<'SQL'
do $$ begin
    if not exists (select from pg_roles where rolname = 'hsa') then
        create role hsa login password 'hsa';
    end if;
end $$;
select 'create database hsa owner hsa' where not exists (select from pg_database where datname = 'hsa') \gexec
\c hsa
create extension if not exists pg_sphere;
SQL
PGPASSWORD=hsa psql -v ON_ERROR_STOP=1 -q -h localhost -U hsa -d hsa -f src/main/resources/schema.sql
