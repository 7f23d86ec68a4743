-- Tables, views and access functions that the entities map. Every sequence increments by 50, the
-- allocation size that the entities' generators keep. Safe to load again: what exists is kept.
create extension if not exists pg_sphere;
create schema if not exists hsa;
create schema if not exists updp;

create sequence if not exists hsa.instrument_instrument_oid_seq increment by 50;
create table if not exists hsa.instrument (
    instrument_oid integer primary key,
    instrument_name varchar(20) not null
);

create sequence if not exists hsa.observing_mode_oid_seq increment by 50;
create table if not exists hsa.observing_mode (
    observing_mode_oid integer primary key,
    observing_mode_name varchar(50) not null unique,
    search_key varchar(50) not null,
    instrument_oid integer references hsa.instrument
);

create sequence if not exists hsa.origin_origin_oid_seq increment by 50;
create table if not exists hsa.origin (
    origin_oid integer primary key,
    name varchar
);

create sequence if not exists hsa.import_log_import_log_oid_seq increment by 50;
create table if not exists hsa.import_log (
    import_log_oid integer primary key,
    name varchar,
    req_obs_id varchar,
    req_filename varchar,
    status char(1),
    is_active boolean,
    date_import_completed timestamp,
    origin_oid integer references hsa.origin
);

create sequence if not exists hsa.ingest_queue_ingest_queue_oid_seq increment by 50;
create table if not exists hsa.ingest_queue (
    ingest_queue_oid integer primary key,
    import_log_oid integer references hsa.import_log,
    status char(1),
    is_active boolean,
    is_parallel boolean,
    date_ingest_completed timestamp
);

create sequence if not exists hsa.observation_observation_oid_seq increment by 50;
create table if not exists hsa.observation (
    observation_oid integer primary key,
    observing_mode_oid integer not null references hsa.observing_mode,
    ingest_queue_oid integer references hsa.ingest_queue,
    instrument_oid integer not null references hsa.instrument,
    observation_id varchar(10) not null,
    ra double precision,
    dec double precision,
    pa double precision,
    target_name varchar not null,
    start_time timestamp not null,
    end_time timestamp not null,
    duration double precision not null,
    observer varchar(100) not null,
    prop_end timestamp not null,
    spg_id varchar(25) not null,
    urn_version integer not null,
    is_active_version boolean not null,
    od_number bigint not null,
    proposal_id varchar(50),
    aor varchar(200),
    image_location varchar(200),
    image_2_5_location varchar(200),
    bii double precision,
    lii double precision,
    icon_location varchar(200),
    quality_report_location varchar(200),
    obsstate varchar(50),
    status varchar(50),
    position spoint,
    icon_image bytea,
    fov scircle,
    polygon_fov spoly,
    naif_id varchar(50),
    unique (observation_id, spg_id, urn_version)
);

create sequence if not exists hsa.product_product_oid_seq increment by 50;
create table if not exists hsa.product (
    product_oid integer primary key,
    hcss_urn varchar(100),
    hcss_file_name varchar(100),
    hcss_class_type varchar(100),
    hcss_urn_version bigint,
    hcss_track_id varchar(100),
    hcss_track_version bigint,
    hcss_size bigint,
    hcss_total_size bigint,
    hcss_hash varchar,
    hcss_class_path varchar(512),
    spg_id varchar(25),
    is_max_hcss_track_version boolean,
    partition varchar(40),
    location varchar(300)
);

create sequence if not exists hsa.observation_product_oid_seq increment by 50;
create table if not exists hsa.observation_product (
    observation_product_oid integer primary key,
    product_oid integer not null references hsa.product,
    observation_oid integer not null references hsa.observation,
    distribution_path varchar(200) not null,
    unique (product_oid, distribution_path, observation_oid)
);

create sequence if not exists hsa.extended_product_metadata_extended_product_metadata_oid_seq increment by 50;
create table if not exists hsa.extended_product_metadata (
    extended_product_metadata_oid integer primary key,
    product_oid integer unique references hsa.product
);

create table if not exists hsa.max_urn_version_per_classtype (
    hcss_class_type varchar(100) primary key,
    hcss_urn_version bigint not null
);

create sequence if not exists hsa.proposal_proposal_oid_seq increment by 50;
create table if not exists hsa.proposal (
    proposal_oid integer primary key,
    proposal_id varchar,
    aor varchar
);

create sequence if not exists hsa.proposal_observation_proposal_observation_oid_seq increment by 50;
create table if not exists hsa.proposal_observation (
    proposal_observation_oid integer primary key,
    proposal_oid integer references hsa.proposal,
    observation_oid integer references hsa.observation
);

create sequence if not exists hsa.proposal_pi_user_proposal_pi_user_oid_seq increment by 50;
create table if not exists hsa.proposal_pi_user (
    proposal_pi_user_oid integer primary key,
    proposal_oid integer not null references hsa.proposal,
    username varchar(8) not null,
    unique (proposal_oid, username)
);

create sequence if not exists hsa.quality_flag_quality_flag_oid_seq increment by 50;
create table if not exists hsa.quality_flag (
    quality_flag_oid integer primary key,
    observation_oid integer references hsa.observation
);

create sequence if not exists hsa.metadata_expert_panels_metadata_expert_panels_oid_seq increment by 50;
create table if not exists hsa.metadata_expert_panels (
    metadata_expert_panels_oid integer primary key,
    observation_oid integer references hsa.observation
);

create sequence if not exists hsa.access_log_access_log_oid_seq increment by 50;
create table if not exists hsa.access_log (access_log_oid integer primary key);

create sequence if not exists hsa.query_log_query_log_oid_seq increment by 50;
create table if not exists hsa.query_log (query_log_oid integer primary key);

create sequence if not exists hsa.import_files_import_files_oid_seq increment by 50;
create table if not exists hsa.import_files (import_files_oid integer primary key);

create sequence if not exists hsa.publication_publication_oid_seq increment by 50;
create table if not exists hsa.publication (publication_oid integer primary key);

create sequence if not exists hsa.data_retrieval_log_data_retrieval_log_oid_seq increment by 50;
create table if not exists hsa.data_retrieval_log (
    data_retrieval_log_oid integer primary key,
    req_id integer
);

create sequence if not exists hsa.data_retrieval_status_data_retrieval_status_oid_seq increment by 50;
create table if not exists hsa.data_retrieval_status (
    data_retrieval_status_oid integer primary key,
    status varchar
);

create sequence if not exists hsa.on_demand_request_status_on_demand_request_status_oid_seq increment by 50;
create table if not exists hsa.on_demand_request_status (
    on_demand_request_status_oid integer primary key,
    req_id varchar,
    username varchar
);

create sequence if not exists hsa.stats_group_stats_group_oid_seq increment by 50;
create table if not exists hsa.stats_group (
    stats_group_oid integer primary key,
    stats_group varchar
);

create sequence if not exists hsa.status_values_status_values_oid_seq increment by 50;
create table if not exists hsa.status_values (
    status_values_oid integer primary key,
    status varchar
);

create sequence if not exists hsa.users_user_oid_seq increment by 50;
create table if not exists hsa.users (
    user_oid integer primary key,
    username varchar
);

create sequence if not exists updp.updp_request_oid_seq increment by 50;
create table if not exists updp.updp_request (
    updp_request_oid integer primary key,
    abstract varchar,
    author varchar not null,
    date_ingest_completed timestamp,
    date_ingest_requested timestamp not null,
    date_ingest_started timestamp,
    doc_location varchar(400),
    keyword varchar(100) not null,
    status_id char(1) not null,
    title varchar,
    updp_request_xml_file varchar(200) not null unique,
    date_active_version date,
    version_change_log varchar(400),
    is_active_version boolean,
    version_number integer
);

create sequence if not exists updp.updp_request_catalog_oid_seq increment by 50;
create table if not exists updp.updp_request_catalog (
    updp_request_catalog_oid integer primary key,
    updp_request_oid integer not null references updp.updp_request,
    updp_request_catalog_filename varchar(200) not null,
    vizier_code varchar(200) not null
);

create sequence if not exists updp.updp_file_type_updp_file_type_oid_seq increment by 50;
create table if not exists updp.updp_file_type (
    updp_file_type_oid integer primary key,
    name varchar
);

create sequence if not exists updp.updp_files_updp_files_oid_seq increment by 50;
create table if not exists updp.updp_files (
    updp_files_oid integer primary key,
    updp_request_oid integer references updp.updp_request
);

create sequence if not exists updp.updp_files_observation_updp_files_observation_oid_seq increment by 50;
create table if not exists updp.updp_files_observation (updp_files_observation_oid integer primary key);

create sequence if not exists hsa.observation_updp_observation_updp_oid_seq increment by 50;
create table if not exists hsa.observation_updp (
    observation_updp_oid integer primary key,
    observation_oid integer not null references hsa.observation,
    updp_request_oid integer references updp.updp_request,
    unique (observation_oid, updp_request_oid)
);

-- The active version of each observation, with the UPDP request it is linked to, if any.
create or replace view hsa.v_active_observation as
    select o.*,
        (select min(u.updp_request_oid) from hsa.observation_updp u
            where u.observation_oid = o.observation_oid) as updp_request_oid
    from hsa.observation o
    where o.is_active_version;

create or replace view hsa.v_max_track_version_product as
    select * from hsa.product where is_max_hcss_track_version;

-- True when the observation's proprietary period has ended or the user is its observer.
create or replace function hsa.user_has_access_to_observation(oid integer, username text)
    returns boolean language sql stable as $$
    select coalesce((select o.prop_end < now() or o.observer = username
        from hsa.observation o where o.observation_oid = oid), false)
$$;

-- True when an observation linked to the product is accessible to the user.
create or replace function hsa.user_has_access_to_product(urn text, username text)
    returns boolean language sql stable as $$
    select exists (select 1 from hsa.product p
        join hsa.observation_product op on op.product_oid = p.product_oid
        where p.hcss_urn = urn
        and hsa.user_has_access_to_observation(op.observation_oid, username))
$$;
