CREATE TABLE IF NOT EXISTS t_permission_grade (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    permission_key VARCHAR(128),
    L1 VARCHAR(255),
    L2 VARCHAR(255),
    L3 VARCHAR(255),
    L4 VARCHAR(255),
    L5 VARCHAR(255)
);

CREATE TABLE IF NOT EXISTS t_system_grade (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    name VARCHAR(128),
    code VARCHAR(64),
    grade VARCHAR(16)
);

CREATE TABLE IF NOT EXISTS t_system_grade_rule (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    grade_id BIGINT,
    score BIGINT,
    grade VARCHAR(16),
    monetary DECIMAL(18, 2)
);

CREATE TABLE IF NOT EXISTS t_sys_member_grade (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    member_id VARCHAR(64),
    grade_id VARCHAR(64),
    create_date DATETIME(3),
    update_date DATETIME(3)
);

CREATE TABLE IF NOT EXISTS t_member_grade_logs (
    id VARCHAR(64) NOT NULL PRIMARY KEY,
    member_id VARCHAR(64),
    create_date DATETIME(3)
);
